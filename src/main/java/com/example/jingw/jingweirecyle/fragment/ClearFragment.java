/*
 * Home tab with a toolbar showing the saved location address, an auto-playing image banner and six
 * tiles that open recovery, exchange, record, user-management and bag screens. viewCreated reads
 * LOCATION_ADRESS through SpUtils, hides the back arrow and starts the banner in initData.
 * onHiddenChanged re-reads the address each time the tab is shown again. Every tile click goes to
 * OnClick, which switches on the view id.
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
import com.example.jingw.jingweirecyle.activity.CardUserListActivity;
import com.example.jingw.jingweirecyle.activity.ExchangeRecordActivity;
import com.example.jingw.jingweirecyle.activity.PostBagActivity;
import com.example.jingw.jingweirecyle.activity.RecoverNotesActivity;
import com.example.jingw.jingweirecyle.activity.SelectRecoverTypeActivity;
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
 * Description :  分类页面
 */

public class ClearFragment extends BaseFragment {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    @BindView(R.id.banner)
    MyBanner banner;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.exchange_ll)
    LinearLayout exchangeLl;
    @BindView(R.id.recover_record_ll)
    LinearLayout recoverRecordLl;
    @BindView(R.id.exchange_record_ll)
    LinearLayout exchangeRecordLl;
    /**
     * Drawable resource ids rather than URLs, handed to GlideImageLoader; initData appends to this
     * list.
     */
    private List<Integer> imageUrl = new ArrayList<Integer>();

    private String adress;
    /**
     * Created in viewCreated and reused in onHiddenChanged, which has no null check and so depends
     * on viewCreated having run.
     */
    private SpUtils spUtils;

    @Override
    public void onGetArguments(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        spUtils = new SpUtils(getActivity());
        // The dialogs' session-expiry path stores null under this key, so the toolbar can come up
        // without an address.
        adress = spUtils.getString("LOCATION_ADRESS");
        toolbarBack.setVisibility(View.INVISIBLE);
        toolbarTitle.setText("天天环保吧");
        toolbarLoc.setText(adress);
        initData();
    }

    @Override
    public void create(Bundle savedInstanceState) {

    }

    /**
     * One handler serves six ids; ids not listed in the switch do nothing.
     */
    @OnClick({R.id.recover_ll, R.id.exchange_ll, R.id.recover_record_ll, R.id.exchange_record_ll, R.id.user_manager_ll, R.id.post_bag_ll})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.recover_ll:
                //废品回收
                IntentUtil.startActivity(getActivity(), SelectRecoverTypeActivity.getIntent(1));
                break;
            case R.id.exchange_ll:
                //以旧换新
                IntentUtil.startActivity(getActivity(), SelectRecoverTypeActivity.getIntent(2));

                break;
            case R.id.recover_record_ll:
                //废品回收记录
                IntentUtil.startActivityWithoutParam(getActivity(), RecoverNotesActivity.class);
                break;
            case R.id.exchange_record_ll:
                //以旧换新记录
                IntentUtil.startActivityWithoutParam(getActivity(), ExchangeRecordActivity.class);

                break;
            case R.id.user_manager_ll:
                //人员管理
                IntentUtil.startActivityWithoutParam(getActivity(),CardUserListActivity.class);
                break;
            case R.id.post_bag_ll:
                IntentUtil.startActivityWithoutParam(getActivity(),PostBagActivity.class);
                break;
        }
    }


    /**
     * Each call appends three ids, then the banner is configured and started.
     */
    private void initData() {
        imageUrl.add(R.mipmap.ic_banner1);
        imageUrl.add(R.mipmap.ic_banner2);
        imageUrl.add(R.mipmap.ic_banner3);


        // All settings are applied before start(), which builds the banner from them. Slides
        // advance every 2000 ms with a centered circle indicator.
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
    public int getContentLayout() {
        return R.layout.fragment_clear;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when a transaction shows or hides this fragment. Refreshing only on show picks up
        // an address changed on another screen while this tab was hidden.
        if (!hidden) {

            toolbarLoc.setText(spUtils.getString("LOCATION_ADRESS"));
        }
    }
}
