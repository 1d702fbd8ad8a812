package com.example.jingw.jingweirecyle.view;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.example.jingw.jingweirecyle.adapter.recylerview.BaseLoadMoreAdapter;

/**
 * RecyclerView that asks for the next page when the user scrolls its last item into view. It
 * tracks the loading and end states and mirrors them to a {@link BaseLoadMoreAdapter}'s footer.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private OnLoadMoreListener mOnLoadMoreListener;
    private DividerItemDecoration mDivider;
    private boolean mIsLoading;
    private boolean mIsEnd;
    private boolean mHasHeader;
    private boolean mIsSearch;

    /**
     * Downward scrolls and layout passes (onScrolled(0, 0)) count, so a list whose last row shows
     * without scrolling, such as the empty list at start, loads its next page too.
     */
    private final OnScrollListener mScrollListener = new OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy < 0 || mIsLoading || mIsEnd || mOnLoadMoreListener == null || !isLastItemVisible()) {
                return;
            }
            mIsLoading = true;
            // The adapter may not change inside a scroll callback, so the load starts on the next
            // frame.
            post(new Runnable() {
                @Override
                public void run() {
                    if (getAdapter() instanceof BaseLoadMoreAdapter) {
                        ((BaseLoadMoreAdapter<?>) getAdapter()).setIsLoading(true);
                    }
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                }
            });
        }
    };

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(mScrollListener);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * Adds or removes a vertical divider between rows.
     */
    public void setHaveDivider(boolean haveDivider) {
        if (haveDivider && mDivider == null) {
            mDivider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            addItemDecoration(mDivider);
        } else if (!haveDivider && mDivider != null) {
            removeItemDecoration(mDivider);
            mDivider = null;
        }
    }

    /**
     * A new first page may follow: clears the end and loading states. After {@link #isSearch}
     * (true) it also stops any fling and jumps to the top, once.
     */
    public void refresh() {
        mIsEnd = false;
        mIsLoading = false;
        if (getAdapter() instanceof BaseLoadMoreAdapter) {
            BaseLoadMoreAdapter<?> adapter = (BaseLoadMoreAdapter<?>) getAdapter();
            adapter.setIsEnd(false);
            adapter.setIsLoading(false);
        }
        if (mIsSearch) {
            mIsSearch = false;
            stopScroll();
            scrollToPosition(0);
        }
    }

    /**
     * No more pages: load-more stops until {@link #refresh()}, and the footer says so.
     */
    public void setIsEnd() {
        mIsEnd = true;
        if (getAdapter() instanceof BaseLoadMoreAdapter) {
            ((BaseLoadMoreAdapter<?>) getAdapter()).setIsEnd(true);
        }
    }

    /**
     * The pending load has ended, whatever its result; the next bottom scroll may load again.
     */
    public void setLoadComplete() {
        mIsLoading = false;
        if (getAdapter() instanceof BaseLoadMoreAdapter) {
            ((BaseLoadMoreAdapter<?>) getAdapter()).setIsLoading(false);
        }
    }

    /**
     * Drops the listeners and the adapter so the host screen can be collected.
     */
    public void onHostDestroy() {
        removeOnScrollListener(mScrollListener);
        mOnLoadMoreListener = null;
        setAdapter(null);
    }

    /**
     * With a header (the collapsing bar above the list) the last row can be laid out yet still
     * below the screen edge, so load-more then also waits until the list cannot scroll further.
     */
    public void isHasHeader(boolean hasHeader) {
        mHasHeader = hasHeader;
    }

    /**
     * Marks the next {@link #refresh()} as a new search: a fling of the old results is stopped
     * so it cannot ask for their next page, and the list returns to the top.
     */
    public void isSearch(boolean search) {
        mIsSearch = search;
    }

    private boolean isLastItemVisible() {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (count == 0 || getChildCount() == 0) {
            return false;
        }
        // After a jump, rows animating out stay children below the edge for a moment; they must
        // not count as the last row shown.
        if (((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() < count - 1) {
            return false;
        }
        return !mHasHeader || !canScrollVertically(1);
    }

    /**
     * Called when the user has scrolled to the last item and the next page should load.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
