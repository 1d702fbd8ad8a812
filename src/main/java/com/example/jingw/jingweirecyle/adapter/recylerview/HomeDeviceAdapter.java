/*
 * Each row inflates item_home_device and takes its icon resource and label from the DeviceTypeBean
 * at its position. Taps go to the listener given to setOnItemClickListener, if there is one. The
 * list is held by reference, and there is one view type and no footer.
 */
package com.example.jingw.jingweirecyle.adapter.recylerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeviceTypeBean;
import com.example.jingw.jingweirecyle.impl.MyItemClickListener;

import java.util.List;

/**
 * The home tab's shortcut cells, each an icon over its name. A tap reports the cell's position.
 */
public class HomeDeviceAdapter extends RecyclerView.Adapter<HomeDeviceAdapter.ViewHolder> {
    private List<DeviceTypeBean> mList;
    /**
     * Stays null until setOnItemClickListener is called; taps made before that do nothing.
     */
    private MyItemClickListener mListener;

    public HomeDeviceAdapter(List<DeviceTypeBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_device, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.iconIv.setImageResource(mList.get(position).getIconRes());
        holder.nameTv.setText(mList.get(position).getName());
        // A new listener is set on every bind. It reads holder.getAdapterPosition at tap time, not
        // the bound position, so it stays right after rows move, though it can report NO_POSITION
        // (-1) while an update is pending.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the two child views once per inflated row, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconIv;
        TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            iconIv = (ImageView) itemView.findViewById(R.id.item_device_iv);
            nameTv = (TextView) itemView.findViewById(R.id.item_device_tv);
        }
    }
}
