package com.example.jingw.jingweirecyle.data.load;

import android.os.Handler;

import com.example.jingw.jingweirecyle.data.api.NetWork;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a list page by page into mItems and reports each outcome to the host's handler:
 * 2593 loading, 2594 empty, 2595 error on refresh, 2596 page added, 2597 refreshed, 2598 all
 * loaded, 2599 error on load-more. Pages count from 1.
 */
public abstract class BaseListLoadData<T> {
    private Handler mHandler;
    protected NetWork mNetwork = NetWork.newInstance();
    protected int mPage = 1;
    protected List<T> mItems = new ArrayList<>();

    public BaseListLoadData(Handler handler) {
        mHandler = handler;
    }

    public List<T> getData() {
        return mItems;
    }

    public abstract void load(boolean isRefresh);

    /**
     * Loads the first page again; the loading view shows while nothing is listed yet.
     */
    public void reLoad() {
        mPage = 1;
        if (mItems.isEmpty() && mHandler != null) {
            mHandler.sendEmptyMessage(2593);
        }
        load(true);
    }

    /**
     * Stops reporting: results that arrive after the host is gone are dropped.
     */
    public void onHostDestroy() {
        mHandler = null;
    }

    /**
     * Results come from network callbacks on the main thread, where mItems has just changed: the
     * host handles them in the same turn, before a layout or scroll sees the list and its rows differ.
     */
    private void send(int what) {
        if (mHandler != null) {
            mHandler.dispatchMessage(mHandler.obtainMessage(what));
        }
    }

    protected void sendEmptyMessage() {
        send(2594);
    }

    protected void sendErrorDifferentMessage(boolean isRefresh) {
        send(isRefresh ? 2595 : 2599);
    }

    protected void sendSuccessDifferentMessage(boolean isRefresh) {
        send(isRefresh ? 2597 : 2596);
    }

    protected void sendLoadAllMessage() {
        send(2598);
    }
}
