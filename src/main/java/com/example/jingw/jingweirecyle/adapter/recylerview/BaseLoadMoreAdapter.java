/*
 * The footer always sits at position mList.size(), so the adapter reports one row more than the
 * list holds. View type -1 is reserved for the footer. Callers change the footer text by flipping
 * the loading and end flags, each of which rebinds only that row.
 */
package com.example.jingw.jingweirecyle.adapter.recylerview;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Shows the list's rows through the my… hooks and one footer row after them that tells whether
 * more is loading or everything is shown.
 */
public abstract class BaseLoadMoreAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * A subclass that returns -1 from myGetItemViewType would get footer holders for its rows.
     */
    private static final int TYPE_FOOTER = -1;
    /**
     * Held by reference, not copied, so items the caller adds show up after a notify call.
     */
    private List<T> mList;
    private boolean isLoading;
    private boolean isEnd;

    public BaseLoadMoreAdapter(List<T> list) {
        mList = list;
    }

    public abstract BaseViewHolder myOnCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void myOnBindViewHolder(BaseViewHolder viewHolder, int position);

    public abstract int myGetItemViewType(int position);

    public T getItem(int position) {
        return mList.get(position);
    }

    /**
     * Rebinds only the row at mList.size(), so call it after the list has reached its new size, or
     * the rebind lands on the wrong row.
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyItemChanged(mList.size());
    }

    /**
     * isEnd outranks isLoading when the footer text is chosen.
     */
    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
        notifyItemChanged(mList.size());
    }

    @Override
    public int getItemCount() {
        // For example, 10 items give 11 rows with the footer at position 10; an empty list shows
        // the footer alone.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == mList.size() ? TYPE_FOOTER : myGetItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            // setPadding takes pixels, so the footer's height changes with screen density.
            footer.setPadding(0, 24, 0, 24);
            return new BaseViewHolder(footer);
        }
        return myOnCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Footer text is the end text if isEnd is set, else the loading text if isLoading is set,
        // else empty.
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(isEnd ? "没有更多了" : isLoading ? "正在加载..." : "");
        } else {
            myOnBindViewHolder(holder, position);
        }
    }
}
