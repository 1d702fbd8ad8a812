/*
 * Lists device entries, each row built and filled by DeviceViewHolder, with the base adapter
 * adding its footer after the last entry.
 */
package com.example.jingw.jingweirecyle.adapter.recylerview;

import android.view.ViewGroup;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeviceBean;
import com.example.jingw.jingweirecyle.viewholder.BaseViewHolder;
import com.example.jingw.jingweirecyle.viewholder.DeviceViewHolder;

import java.util.List;

public class DeviceAdapter extends BaseLoadMoreAdapter<DeviceBean.ContentBean> {
    public DeviceAdapter(List<DeviceBean.ContentBean> list) {
        super(list);
    }

    /**
     * The cast holds because every non-footer holder comes from DeviceViewHolder.newInstance
     * below.
     */
    @Override
    public void myOnBindViewHolder(BaseViewHolder viewHolder, int position) {
        ((DeviceViewHolder) viewHolder).setItem(getItem(position));
    }

    @Override
    public BaseViewHolder myOnCreateViewHolder(ViewGroup parent, int viewType) {
        return DeviceViewHolder.newInstance(parent);
    }

    @Override
    public int myGetItemViewType(int position) {
        // One item type; 0 differs from the footer's -1, so the base adapter can tell the two
        // kinds of row apart.
        return 0;
    }
}
