/*
 * Lists house card users in a pull-to-refresh, load-more RecyclerView and lets the user search
 * them or open UserCardActivity. create reads the token and address from SpUtils, puts the
 * recycler inside the loading layout, and builds a HouseCardLoadData that reports back through a
 * Handler tied to this activity. Pulls, load-more and search all go through mData, and
 * handleMessage turns each reply into a loading-layout state and adapter notification. mLoading is
 * set by onReload and cleared by any message, so onRefreshBegin does not start a second reload
 * while one is pending. A ReLoginEventBean wipes the stored login and sends the user to
 * LoginActivity.
 */
package com.example.jingw.jingweirecyle.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.adapter.recylerview.BaseLoadMoreAdapter;
import com.example.jingw.jingweirecyle.adapter.recylerview.HoueCardAdapter;
import com.example.jingw.jingweirecyle.data.load.BaseListLoadData;
import com.example.jingw.jingweirecyle.data.load.HouseCardLoadData;
import com.example.jingw.jingweirecyle.event.ReLoginEventBean;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.UIUtil;
import com.example.jingw.jingweirecyle.view.BaseLoadingLayout;
import com.example.jingw.jingweirecyle.view.LoadMoreRecyclerView;
import com.example.jingw.jingweirecyle.view.MyPtrClassicFrameLayout;
import com.example.jingw.jingweirecyle.view.PtrRecoverHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/***
 * 用户列表页
 */

public class CardUserListActivity extends BaseActivity implements BaseLoadingLayout.OnReloadListener,
        Handler.Callback, LoadMoreRecyclerView.OnLoadMoreListener, AppBarLayout.OnOffsetChangedListener, PtrHandler {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.activity_new_detail_app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.new_base_loading_layout)
    BaseLoadingLayout mLoadingLayout;
    @BindView(R.id.activity_new_detail_ptr)
    MyPtrClassicFrameLayout mRefresh;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    @BindView(R.id.card_search_et)
    EditText cardSearchEt;
    @BindView(R.id.card_search_btn)
    Button cardSearchBtn;
    protected LoadMoreRecyclerView mRecyclerView;
    protected BaseLoadMoreAdapter mBaseLoadMoreAdapter;
    protected BaseListLoadData mData;
    protected PtrFrameLayout mRefreshLayout;
    protected LinearLayoutManager mLayoutManager;
    /**
     * True from onReload until the next handler message arrives; while set, onRefreshBegin skips
     * its own reLoad.
     */
    private boolean mLoading;
    /**
     * Copied from getNeedRefresh in create; when false, onReload skips the automatic pull
     * animation.
     */
    private boolean isNeedRefresh;
    /**
     * Last vertical offset reported by the app bar; 0 means fully expanded, and only then may a
     * pull start.
     */
    private int mAppbarOffset;
    private String accessToken;
    private String adress;
    private SpUtils spUtils;

    @Override
    protected int getContentView() {
        return R.layout.activity_card_user_list;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        // The token and address are read once here and reused by the loader and by search.
        spUtils = new SpUtils(CardUserListActivity.this);
        accessToken = spUtils.getString("ACCESS_TOKEN");
        adress = spUtils.getString("LOCATION_ADRESS");
        toolbarLoc.setText(adress);
        mAppBarLayout.addOnOffsetChangedListener(this);
        // The recycler lives in a separately inflated PtrFrameLayout that becomes the loading
        // layout's content. That inner frame is disabled below, while mRefresh gets the header and
        // this activity as its handler.
        mRefreshLayout = (PtrFrameLayout) UIUtil.inflate(R.layout.fragment_base_ptr_recycler, this);
        mRecyclerView = (LoadMoreRecyclerView) mRefreshLayout.findViewById(R.id.fragment_base_ptr_recycler_recycler_view);
        mLoadingLayout.setContentView(mRefreshLayout);
        mLoadingLayout.setOnReloadListener(this);
        isNeedRefresh = getNeedRefresh();
        mLoadingLayout.setGravity(getGravity());
        // Handler(this) is created on the main thread in create, so load results reach
        // handleMessage there. The last argument is the search text, empty for the first listing.
        mData = new HouseCardLoadData(new Handler(this), 10, accessToken, "");
        // The adapter is built over mData.getData(); the notify calls in handleMessage tell it
        // when that data changes.
        mBaseLoadMoreAdapter = new HoueCardAdapter(mData.getData());
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mBaseLoadMoreAdapter);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setHaveDivider(false);
        mBaseLoadMoreAdapter.setIsLoading(false);
        mRefreshLayout.setEnabled(false);
        PtrRecoverHeader frameLayout = new PtrRecoverHeader(this);
        mRefresh.setHeaderView(frameLayout);
        mRefresh.addPtrUIHandler(frameLayout);
        mRefresh.setPtrHandler(this);
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    /**
     * Called by the recycler when more rows are needed; the result comes back later as a handler
     * message.
     */
    @Override
    public void onLoadMore() {
        if (mRecyclerView != null) {
            mRecyclerView.isHasHeader(true);
        }
        mData.load(false);
    }

    @OnClick({R.id.toolbar_back, R.id.card_search_btn, R.id.toolbar_add})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            // Search replaces the loader's parameters with the typed text and reloads from the
            // top. An empty field gives the same query as create.
            case R.id.card_search_btn:
                if (mRecyclerView != null) {
                    mRecyclerView.isSearch(true);
                }
                ((HouseCardLoadData) mData).setData(10, accessToken, cardSearchEt.getText().toString());
                onReload();
                break;
            case R.id.toolbar_add:
                IntentUtil.startActivityWithoutParam(this, UserCardActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Hooks a subclass may override; here the pull header is shown on reload and content sits at
     * the top.
     */
    protected boolean getNeedRefresh() {
        return true;
    }

    protected int getGravity() {
        return Gravity.TOP;
    }

    /**
     * Marks a load as pending and optionally shows the pull header. It then scrolls to the first
     * row and asks mData to start over; rows arrive later through handleMessage.
     */
    public void onReload() {
        mLoading = true;
        if (isNeedRefresh) {
            mRefresh.autoRefresh(true);
        }
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        mData.reLoad();
        mRecyclerView.refresh();
        mRefresh.refreshComplete();
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshLayout.setEnabled(enabled);
    }

    /**
     * Every message, whatever its code, clears mLoading and ends both the load-more state and the
     * pull header after the switch. Codes 2593 to 2599 map to loading-layout states. For example,
     * 2596 shows content and reports one inserted item at the last position, so with 11 items it
     * notifies position 10. 2597 resets the recycler and redraws all items, and 2598 marks the end
     * of the list.
     */
    @Override
    public boolean handleMessage(Message msg) {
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
                mBaseLoadMoreAdapter.notifyItemInserted(mBaseLoadMoreAdapter.getItemCount() - 1);
                break;
            case 2597:
                mRecyclerView.refresh();
                mBaseLoadMoreAdapter.notifyDataSetChanged();
                mLoadingLayout.setLoadStatus(BaseLoadingLayout.STATUS_CONTENT);
                break;
            case 2598:
                mRecyclerView.setIsEnd();
                mBaseLoadMoreAdapter.notifyDataSetChanged();
                mLoadingLayout.setLoadStatus(BaseLoadingLayout.STATUS_CONTENT);
                break;
            case 2599:
                mLoadingLayout.setLoadStatus(BaseLoadingLayout.STATUS_ERROR);
                break;
            default:
                break;
        }
        mRecyclerView.setLoadComplete();
        mRefresh.refreshComplete();
        return true;
    }


    /**
     * The views are removed and the recycler and loader are told the host is gone before the base
     * class tears down; the null checks skip any part that was never built.
     */
    @Override
    public void onDestroy() {
        if (mLoadingLayout != null)
            mLoadingLayout.removeAllViews();
        if (mRecyclerView != null)
            mRecyclerView.onHostDestroy();
        if (mData != null)
            mData.onHostDestroy();
        super.onDestroy();
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        mAppbarOffset = verticalOffset;
    }


    /**
     * A pull starts only when the app bar is fully expanded (offset 0) and the content is scrolled
     * to its top. A partly collapsed bar therefore blocks the refresh gesture.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return mAppbarOffset == 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    /**
     * When onReload already began a reload, mLoading is true and the second reLoad is skipped; the
     * recycler is reset either way.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (!mLoading) {
            mData.reLoad();
        }
        mRecyclerView.refresh();
    }

    /**
     * The base class sees the event first. A re-login event clears IS_LOGIN and the token, commits
     * them, opens LoginActivity and closes this screen.
     */
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof ReLoginEventBean) {
            spUtils.putBoolean("IS_LOGIN", false);
            spUtils.putString("ACCESS_TOKEN", null);
            spUtils.commit();
            IntentUtil.startActivityWithoutParam(this, LoginActivity.class);
            finish();
        }
    }
}
