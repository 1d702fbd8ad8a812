/*
 * Binds HouseCardBean.ContentBean items into a RecyclerView through BaseLoadMoreAdapter's hook
 * methods. It uses a single view type, and HouseCardViewHolder does all the per-item drawing.
 */
package com.example.jingw.jingweirecyle.adapter.recylerview;

import android.view.ViewGroup;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.HouseCardBean;
import com.example.jingw.jingweirecyle.viewholder.BaseViewHolder;
import com.example.jingw.jingweirecyle.viewholder.HouseCardViewHolder;

import java.util.List;

public class HoueCardAdapter extends BaseLoadMoreAdapter<HouseCardBean.ContentBean> {
    public HoueCardAdapter(List<HouseCardBean.ContentBean> list) {
        super(list);
    }

    /**
     * The cast holds because myOnCreateViewHolder builds only HouseCardViewHolder; adding a second
     * view type would need branching here as well.
     */
    @Override
    public void myOnBindViewHolder(BaseViewHolder viewHolder, int position) {
        ((HouseCardViewHolder) viewHolder).setItem(getItem(position), position);

    }

    @Override
    public BaseViewHolder myOnCreateViewHolder(ViewGroup parent, int viewType) {
        return HouseCardViewHolder.newInstance(parent);
    }

    @Override
    public int myGetItemViewType(int position) {
        return 0;
    }
}
