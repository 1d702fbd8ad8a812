/*
 * Runs the device-management home screen. It shows a banner of three local images, a horizontal
 * row of five device actions, and a paged device list inside a loading layout with
 * pull-to-refresh. viewCreated builds these in order and gives DeviceLoadData a Handler whose
 * callback is this fragment, so load results arrive as messages in handleMessage. handleMessage
 * sets the loading status, notifies the adapter, and ends any pull or load-more in progress. The
 * toolbar location text comes from SpUtils on create, resume and unhide, and from the location
 * dialog's result. An EventBus refresh event reloads the list with the current stored token.
 */
package com.example.jingw.jingweirecyle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.activity.CustomCaptureActivity;
import com.example.jingw.jingweirecyle.activity.ExchangeDeviceActivity;
import com.example.jingw.jingweirecyle.activity.LoginActivity;
import com.example.jingw.jingweirecyle.activity.PostDeveiceActivity;
import com.example.jingw.jingweirecyle.activity.WholeDeviceActivity;
import com.example.jingw.jingweirecyle.adapter.recylerview.BaseLoadMoreAdapter;
import com.example.jingw.jingweirecyle.adapter.recylerview.DeviceAdapter;
import com.example.jingw.jingweirecyle.adapter.recylerview.HomeDeviceAdapter;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeviceTypeBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.LoginBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.UserInfoBean;
import com.example.jingw.jingweirecyle.data.load.BaseListLoadData;
import com.example.jingw.jingweirecyle.data.load.DeviceLoadData;
import com.example.jingw.jingweirecyle.dialog.LocationDialog;
import com.example.jingw.jingweirecyle.event.RefreshEventBean;
import com.example.jingw.jingweirecyle.impl.MyItemClickListener;
import com.example.jingw.jingweirecyle.util.EventBusUtil;
import com.example.jingw.jingweirecyle.util.GlideImageLoader;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.ListUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;
import com.example.jingw.jingweirecyle.util.UIUtil;
import com.example.jingw.jingweirecyle.view.BaseLoadingLayout;
import com.example.jingw.jingweirecyle.view.LoadMoreRecyclerView;
import com.example.jingw.jingweirecyle.view.MyBanner;
import com.example.jingw.jingweirecyle.view.MyPtrClassicFrameLayout;
import com.example.jingw.jingweirecyle.view.PtrRecoverHeader;
import com.google.zxing.integration.android.IntentIntegrator;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <h>HomeFragment</h>
 * <p>主页Fragment</p>
 */
public class HomeFragment extends BaseFragment implements BaseLoadingLayout.OnReloadListener, Handler.Callback,
        LoadMoreRecyclerView.OnLoadMoreListener, AppBarLayout.OnOffsetChangedListener, PtrHandler {

    @BindView(R.id.banner)
    MyBanner banner;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    ImageView toolbarRight;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    @BindView(R.id.device_rv)
    RecyclerView deviceRv;
    /**
     * Holds drawable resource ids, not URLs. The banner loads them through GlideImageLoader.
     */
    private List<Integer> imageUrl = new ArrayList<>();
    private List<DeviceTypeBean> deviceList = new ArrayList<>();
    /**
     * Location choices for the toolbar dialog. When it is empty, a tap fetches them through
     * getLoc. The refresh event empties it, so the next tap fetches again with the new token.
     */
    private List<LoginBean.ContentBean.HouseListBean> mList;
    private String adress;
    private String accessToken;
    private SpUtils spUtils;


    @BindView(R.id.activity_new_detail_app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.new_base_loading_layout)
    BaseLoadingLayout mLoadingLayout;
    @BindView(R.id.activity_new_detail_ptr)
    MyPtrClassicFrameLayout mRefresh;
    protected PtrFrameLayout mRefreshLayout;
    protected LoadMoreRecyclerView mRecyclerView;
    protected BaseListLoadData mData;
    /**
     * Copied from getNeedRefresh in viewCreated. When true, onReload also starts the
     * pull-to-refresh animation on mRefresh.
     */
    private boolean isNeedRefresh;
    /**
     * Last vertical offset reported by the app bar. checkCanDoRefresh allows a pull only while
     * this is 0.
     */
    private int mAppbarOffset;
    /**
     * onReload sets this before calling reLoad, so onRefreshBegin, if autoRefresh triggers it,
     * does not reload a second time. Every message in handleMessage clears it.
     */
    private boolean mLoading;
    protected BaseLoadMoreAdapter mBaseLoadMoreAdapter;

    protected LinearLayoutManager mLayoutManager;

    /**
     * Request code given to the location dialog through setTargetFragment. onActivityResult
     * compares against it to find the dialog's reply.
     */
    public static final int FRAGMNET_A_2_Fragment_B_REQUEST_CODE = 17;


    /**
     * 获取传递进来的数据 若不需要 可以不重载
     */
    @Override
    public void onGetArguments(@Nullable Bundle args) {
        mList = (List<LoginBean.ContentBean.HouseListBean>) args.getSerializable("LOCATION_LIST");
    }

    @Override
    public void create(Bundle savedInstanceState) {
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        // Guarded because EventBus throws if the same subscriber registers twice. onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Address and token are read once here. onResume and onHiddenChanged re-read the address,
        // and refresh re-reads the token.
        spUtils = new SpUtils(getActivity());
        adress = spUtils.getString("LOCATION_ADRESS");
        accessToken = spUtils.getString("ACCESS_TOKEN");
        mList = new ArrayList<>();
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarBack.setVisibility(View.INVISIBLE);
        toolbarLoc.setText(adress);
        toolbarTitle.setText("设备管理");
        //处理顶部的轮播条
        initData();
        initDevice();
        mAppBarLayout.addOnOffsetChangedListener(this);
        //下拉刷新布局作为加载布局的内容
        mRefreshLayout = (PtrFrameLayout) UIUtil.inflate(R.layout.fragment_base_ptr_recycler, mActivity);
        mRecyclerView = (LoadMoreRecyclerView) mRefreshLayout.findViewById(R.id.fragment_base_ptr_recycler_recycler_view);
        mLoadingLayout.setContentView(mRefreshLayout);
        //重新加载监听
        mLoadingLayout.setOnReloadListener(this);
        isNeedRefresh = getNeedRefresh();
        //内容对齐方式
        mLoadingLayout.setGravity(getGravity());
        // Page size 10, with the stored token and an empty string. The Handler is made here in
        // viewCreated and routes results to handleMessage.
        mData = new DeviceLoadData(new Handler(this), 10, accessToken, "");
        // The adapter shows mData.getData(). handleMessage notifies it after each load.
        mBaseLoadMoreAdapter = new DeviceAdapter(mData.getData());
        mLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mBaseLoadMoreAdapter);
        mRecyclerView.setOnLoadMoreListener(this);
        //是否添加分割线
        mRecyclerView.setHaveDivider(false);
        mBaseLoadMoreAdapter.setIsLoading(false);
        // The inner layout's own pull is turned off. Pulls are handled by the outer mRefresh,
        // whose PtrHandler is this fragment.
        mRefreshLayout.setEnabled(false);
        // The header is both the header view and a UI handler, so it follows the pull's progress.
        PtrRecoverHeader header = new PtrRecoverHeader(view.getContext());
        mRefresh.setHeaderView(header);
        mRefresh.addPtrUIHandler(header);
        mRefresh.setPtrHandler(this);
    }

    /**
     * Fills imageUrl with three images and sets up the banner to cycle them every 2000 ms, with a
     * centered circle indicator. start is called after all the setters.
     */
    private void initData() {
        //设置图片
        imageUrl.add(R.mipmap.ic_banner1);
        imageUrl.add(R.mipmap.ic_banner2);
        imageUrl.add(R.mipmap.ic_banner3);

        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imageUrl);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        //banner点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    /**
     * Five fixed entries. Their order must match the position switch below: 0 and 1 start a scan,
     * and 2 to 4 each open an activity.
     */
    private void initDevice() {
        DeviceTypeBean factoryDevice = new DeviceTypeBean("分类桶注册", R.mipmap.ic_home_fir);
        deviceList.add(factoryDevice);
        DeviceTypeBean reverseMatDevice = new DeviceTypeBean("兑换机注册", R.mipmap.ic_home_sec);
        deviceList.add(reverseMatDevice);
        DeviceTypeBean paoDanDevice = new DeviceTypeBean("发袋机放货", R.mipmap.ic_home_thr);
        deviceList.add(paoDanDevice);
        DeviceTypeBean twoPartDevice = new DeviceTypeBean("兑换机放货", R.mipmap.ic_home_four);
        deviceList.add(twoPartDevice);
        DeviceTypeBean oneParDevice = new DeviceTypeBean("一体机放货", R.mipmap.ic_home_five);
        deviceList.add(oneParDevice);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        deviceRv.setLayoutManager(linearLayoutManager);
        HomeDeviceAdapter deviceAdapter = new HomeDeviceAdapter(deviceList);
        deviceRv.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions 0 and 1 differ only in the device type they post through EventBusUtil,
                // 1 or 2, before the same scan setup. The scan is started from the host activity
                // by IntentIntegrator, so its result goes back to that activity.
                switch (position) {
                    case 0:
                        //分类桶注册
                        EventBusUtil.postDeviceType(1);
                        IntentIntegrator integrator1 = new IntentIntegrator(getActivity());
                        integrator1.setPrompt("");
                        //指定使用的摄像头
                        integrator1.setCameraId(0);
                        //关闭启动的声音
                        integrator1.setBeepEnabled(false);
                        //将默认的Activity替换成自定义的Activity
                        integrator1.setCaptureActivity(CustomCaptureActivity.class);
                        integrator1.initiateScan();
                        break;
                    case 1:
                        //兑换机注册
                        EventBusUtil.postDeviceType(2);
                        IntentIntegrator integrator2 = new IntentIntegrator(getActivity());
                        integrator2.setPrompt("");
                        //指定使用的摄像头
                        integrator2.setCameraId(0);
                        //关闭启动的声音
                        integrator2.setBeepEnabled(false);
                        //将默认的Activity替换成自定义的Activity
                        integrator2.setCaptureActivity(CustomCaptureActivity.class);
                        integrator2.initiateScan();
                        break;
                    case 2:
                        //发袋机放货
                        IntentUtil.startActivityWithoutParam(view, PostDeveiceActivity.class);
                        break;
                    case 3:
                        //兑换机放货
                        IntentUtil.startActivityWithoutParam(view, ExchangeDeviceActivity.class);
                        break;
                    case 4:
                        //一体机放货
                        IntentUtil.startActivityWithoutParam(view, WholeDeviceActivity.class);
                        break;
                }
            }
        });

    }

    /**
     * With no cached locations, a tap only starts getLoc, which opens the dialog itself when the
     * reply succeeds. Otherwise the dialog opens at once with mList.
     */
    @OnClick(R.id.toolbar_right)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                if (ListUtil.isEmpty(mList)) {
                    getLoc(spUtils.getString("ACCESS_TOKEN"));
                } else {
                    LocationDialog locationDialog = LocationDialog.newInstance(mList);
                    // Target fragment and request code let the dialog's result reach
                    // onActivityResult here.
                    locationDialog.setTargetFragment(this, FRAGMNET_A_2_Fragment_B_REQUEST_CODE);
                    locationDialog.show(getFragmentManager(), "");
                }
                break;
        }
    }

    /**
     * Called by the list near its end. The result comes back as a message, and handleMessage calls
     * setLoadComplete.
     */
    @Override
    public void onLoadMore() {
        mData.load(false);
    }

    /**
     * 重新加载监听
     */
    @Override
    public void onReload() {
        // Set first so that a refresh begun by autoRefresh skips its own reLoad. The list is then
        // scrolled to the top, reloaded, and the spinner closed. handleMessage closes it again
        // when data arrives.
        mLoading = true;
        if (isNeedRefresh) {
            mRefresh.autoRefresh(true);
        }

        mRecyclerView.getLayoutManager().scrollToPosition(0);
        mData.reLoad();
        mRecyclerView.refresh();
        mRefresh.refreshComplete();
    }

    /**
     * Toggles the inner list layout, not the outer mRefresh that handles pulls.
     */
    public void setRefreshEnabled(boolean enabled) {
        mRefreshLayout.setEnabled(enabled);
    }

    /**
     * 检查是否可以开始刷新
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull may start only while the app bar is fully expanded and the content is at its top.
        // For example, an offset of -120 from a partly collapsed bar returns false.
        return mAppbarOffset == 0 ? PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header) : false;
    }

    /**
     * 刷新开始的回调
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {

        // Skips reLoad when onReload has already started one. The list refresh runs in either
        // case.
        if (!mLoading) {
            mData.reLoad();
        }
        mRecyclerView.refresh();

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message clears mLoading. After the switch, the load-more state and the pull
        // spinner both end, even for a what value that matches no case. The method always returns
        // true to mark the message handled.
        mLoading = false;
        switch (msg.what) {
            case 2593:
                mLoadingLayout.setLoadStatus(BaseLoadingLayout.STATUS_LOADING);
                break;
            case 2594:
                mLoadingLayout.setLoadStatus(BaseLoadingLayout.STATUS_EMPTY);
                break;
            case 2595:
                mLoadingLayout.setLoadStatus(BaseLoadingLayout.STATUS_ERROR);
                break;
            case 2596:
                mLoadingLayout.setLoadStatus(BaseLoadingLayout.STATUS_CONTENT);
                // Notifies only position itemCount - 1. For example, 11 items notifies position
                // 10.
                mBaseLoadMoreAdapter.notifyItemInserted(mBaseLoadMoreAdapter.getItemCount() - 1);
                break;
            case 2597:
                mRecyclerView.refresh();
                mBaseLoadMoreAdapter.notifyDataSetChanged();
                mLoadingLayout.setLoadStatus(BaseLoadingLayout.STATUS_CONTENT);
                break;
            case 2598:
                // Marks the list end, then redraws the whole list.
                mRecyclerView.setIsEnd();
                mBaseLoadMoreAdapter.notifyDataSetChanged();
                mLoadingLayout.setLoadStatus(BaseLoadingLayout.STATUS_CONTENT);
                break;
            case 2599:
                mLoadingLayout.setLoadStatus(BaseLoadingLayout.STATUS_ERROR);
                break;

        }
        mRecyclerView.setLoadComplete();
        mRefresh.refreshComplete();

        return true;
    }

    /**
     * Hook for subclasses. The value is applied to mLoadingLayout in viewCreated.
     */
    protected int getGravity() {
        return Gravity.TOP;
    }

    /**
     * 设置是否需要自动刷新 子类可以重载
     */
    protected boolean getNeedRefresh() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Null checks cover a destroy that happens before viewCreated has set these. The
        // unregister matches the register in viewCreated.
        if (mLoadingLayout != null) {
            mLoadingLayout.removeAllViews();
        }
        if (mRecyclerView != null) {
            mRecyclerView.onHostDestroy();
        }
        if (mData != null) {
            mData.onHostDestroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Stored for checkCanDoRefresh. A value of 0 means the bar is fully expanded.
        mAppbarOffset = verticalOffset;
    }

    private void getLoc(String token) {
        // Fetches user info for the token. The Retrofit callback runs on the main thread, so it
        // can touch views and show the dialog. A reply that is not HTTP 200 with a body is ignored
        // without a message.
        NetWork.newInstance().getUserInfo(token, new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {

                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        // Cleared before refilling, so entries from an earlier fetch are not
                        // duplicated.
                        mList.clear();
                        for (int i = 0; i < response.body().getContent().getHouseList().size(); i++) {
                            // Each house entry is copied into a new HouseListBean, keeping only
                            // dicValue and dicKey.
                            LoginBean.ContentBean.HouseListBean mContentBean = new LoginBean.ContentBean.HouseListBean();
                            mContentBean.setDicValue(response.body().getContent().getHouseList().get(i).getDicValue());
                            mContentBean.setDicKey(response.body().getContent().getHouseList().get(i).getDicKey());
                            mList.add(mContentBean);
                        }
                        if (getActivity() == null) {
                            // The main screen was closed before the answer came.
                            return;
                        }
                        LocationDialog locationDialog = LocationDialog.newInstance(mList);
                        locationDialog.setTargetFragment(HomeFragment.this, FRAGMNET_A_2_Fragment_B_REQUEST_CODE);
                        locationDialog.show(getFragmentManager(), "");
                    } else {
                        // Codes other than the three listed show nothing.
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                // Login flag false and token null are committed before
                                // LoginActivity opens, so later reads of SpUtils see the
                                // logged-out state.
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.commit();
                                if (getActivity() == null) {
                                    // Closed before the answer came: there is no screen to leave.
                                    break;
                                }
                                IntentUtil.startActivityWithoutParam(HomeFragment.this.getActivity(), LoginActivity.class);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
                // Any transport failure gives the same toast. mList stays as it was, so the next
                // tap tries again.
                ToastUtil.showShortToast("网络错误");
            }
        });
    }



    //其他Fragment传值给HomeFragment
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the location dialog, with extras, changes the toolbar. The text
        // is only shown here, and onResume and onHiddenChanged set it again from LOCATION_ADRESS.
        if (requestCode == FRAGMNET_A_2_Fragment_B_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String location = (String) bundle.get(LocationDialog.ARGUMENTS_B_2_A_KEY);
                    toolbarLoc.setText(location);
                }
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown again, so an address saved elsewhere appears.
        if (hidden == false) {
            toolbarLoc.setText(spUtils.getString("LOCATION_ADRESS"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        toolbarLoc.setText(spUtils.getString("LOCATION_ADRESS"));
    }

    /**
     * Delivered on the main thread. The cast relies on mData being the DeviceLoadData made in
     * viewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEventBean eventBean) {
        accessToken = spUtils.getString("ACCESS_TOKEN");
        ((DeviceLoadData) mData).setData(10, accessToken, "");
        onReload();
        // Emptied so the next toolbar tap fetches locations for the new token.
        mList.clear();
    }
}
