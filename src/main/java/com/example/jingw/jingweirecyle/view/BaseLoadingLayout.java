package com.example.jingw.jingweirecyle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.R;

/**
 * Shows either its content view or one of three state views (loading, empty, error) built in
 * code. {@link #setLoadStatus(int)} takes the list loader's message codes; tapping the error view
 * calls the {@link OnReloadListener}.
 */
public class BaseLoadingLayout extends FrameLayout {

    public static final int STATUS_LOADING = 2593;
    public static final int STATUS_EMPTY = 2594;
    public static final int STATUS_ERROR = 2595;
    public static final int STATUS_CONTENT = 2596;

    private final View mLoadingView;
    private final View mEmptyView;
    private final View mErrorView;
    private View mContentView;
    private int mGravity = Gravity.TOP;
    private int mStatus = STATUS_CONTENT;
    private OnReloadListener mOnReloadListener;

    public BaseLoadingLayout(Context context) {
        this(context, null);
    }

    public BaseLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout loading = new LinearLayout(context);
        loading.setOrientation(LinearLayout.VERTICAL);
        loading.setGravity(Gravity.CENTER);
        loading.addView(new ProgressBar(context));
        loading.addView(newText(context, "加载中..."));
        mLoadingView = addStateView(loading);
        mEmptyView = addStateView(newText(context, "暂无数据"));
        mErrorView = addStateView(newText(context, "加载失败，点击重试"));
        mErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReloadListener != null) {
                    mOnReloadListener.onReload();
                }
            }
        });
        showStatus();
    }

    /**
     * Replaces the content view. Its own width and height are kept when it has layout params,
     * otherwise it fills this layout.
     */
    public void setContentView(View view) {
        if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = view;
        ViewGroup.LayoutParams old = view.getLayoutParams();
        LayoutParams params = old != null
                ? new LayoutParams(old.width, old.height, mGravity)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, mGravity);
        addView(view, 0, params);
        showStatus();
    }

    public void setOnReloadListener(OnReloadListener listener) {
        mOnReloadListener = listener;
    }

    /**
     * Sets the layout gravity of the content view, now and for later content views.
     */
    public void setGravity(int gravity) {
        mGravity = gravity;
        if (mContentView != null) {
            LayoutParams params = (LayoutParams) mContentView.getLayoutParams();
            params.gravity = gravity;
            mContentView.setLayoutParams(params);
        }
    }

    /**
     * @param code 2593 loading, 2594 empty, 2595 error, 2596 content; other codes are ignored
     */
    public void setLoadStatus(int code) {
        if (code >= STATUS_LOADING && code <= STATUS_CONTENT) {
            mStatus = code;
            showStatus();
        }
    }

    /**
     * Pull-to-refresh asks its content whether it can scroll up; this layout answers for the
     * scrollable view inside its content.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return mStatus == STATUS_CONTENT && mContentView != null && canScroll(mContentView, direction);
    }

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showStatus() {
        mLoadingView.setVisibility(mStatus == STATUS_LOADING ? VISIBLE : GONE);
        mEmptyView.setVisibility(mStatus == STATUS_EMPTY ? VISIBLE : GONE);
        mErrorView.setVisibility(mStatus == STATUS_ERROR ? VISIBLE : GONE);
        if (mContentView != null) {
            // INVISIBLE keeps the list laid out, so it does not jump when it comes back.
            mContentView.setVisibility(mStatus == STATUS_CONTENT ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * State views fill the layout so that a tap anywhere on the error view reloads.
     */
    private View addStateView(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private static TextView newText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(R.color.text_gray));
        textView.setText(text);
        return textView;
    }

    /**
     * Called when the user taps the error view.
     */
    public interface OnReloadListener {
        void onReload();
    }
}
