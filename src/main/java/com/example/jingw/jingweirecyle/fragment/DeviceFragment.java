/*
 * Device-inspection tab built like ClearFragment: a toolbar with the stored location address, a
 * three-image auto-playing banner and two tiles. viewCreated sets up the toolbar and banner.
 * OnClick routes by view id to CheckSelectActivity or EnvironmenProtectDeviceActivity.
 * onHiddenChanged re-reads LOCATION_ADRESS each time the tab becomes visible.
 */
package com.example.jingw.jingweirecyle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.activity.CheckSelectActivity;
import com.example.jingw.jingweirecyle.activity.EnvironmenProtectDeviceActivity;
import com.example.jingw.jingweirecyle.util.GlideImageLoader;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.view.MyBanner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 设备巡检页面
 */

public class DeviceFragment extends BaseFragment {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    @BindView(R.id.banner)
    MyBanner banner;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.dry_wet_check_ll)
    LinearLayout dryWetCheckLl;
    @BindView(R.id.recover_check_ll)
    LinearLayout recoverCheckLl;
    /**
     * Drawable resource ids for the banner; initData appends to this list.
     */
    private List<Integer> imageUrl = new ArrayList<Integer>();
    /**
     * Set in viewCreated; onHiddenChanged uses it without a null check.
     */
    private SpUtils spUtils;
    private String adress;


    @Override
    public void onGetArguments(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        spUtils = new SpUtils(getActivity());
        // Can be null after a session-expiry reset in the dialogs, leaving the toolbar address
        // empty.
        adress = spUtils.getString("LOCATION_ADRESS");
        toolbarTitle.setText("设备巡检");
        toolbarLoc.setText(adress);
        toolbarBack.setVisibility(View.INVISIBLE);
        initData();
    }

    @Override
    public void create(Bundle savedInstanceState) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_device;
    }

    @OnClick({R.id.dry_wet_check_ll, R.id.recover_check_ll})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.dry_wet_check_ll:
                // This tile passes the clicked View to the IntentUtil overload, while the other
                // tile passes the activity.
                IntentUtil.startActivityWithoutParam(view, CheckSelectActivity.class);
                break;
            case R.id.recover_check_ll:
                IntentUtil.startActivityWithoutParam(getActivity(), EnvironmenProtectDeviceActivity.class);
                break;
        }
    }

    private void initData() {
        imageUrl.add(R.mipmap.ic_banner1);
        imageUrl.add(R.mipmap.ic_banner2);
        imageUrl.add(R.mipmap.ic_banner3);


        // Configured before start(): circle indicator, default transition, auto play every 2000
        // ms, indicator centered.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imageUrl);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(2000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();

        //轮播图点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible, so an address chosen elsewhere while this tab was hidden is
        // shown on return.
        if (!hidden) {

            toolbarLoc.setText(spUtils.getString("LOCATION_ADRESS"));
        }
    }
}
