/*
 * Inflates one device list row and fills its four text views from a DeviceBean.ContentBean.
 * Callers make holders through newInstance and bind each recycled row with setItem; the holder
 * keeps no item and sets no click action.
 */
package com.example.jingw.jingweirecyle.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeviceBean;

/**
 * One device row: name, number, address and state.
 */
public class DeviceViewHolder extends BaseViewHolder {
    private TextView nameTv;
    private TextView numberTv;
    private TextView addressTv;
    private TextView stateTv;

    /**
     * The text views are looked up once here and reused on every bind as the row is recycled.
     */
    private DeviceViewHolder(View itemView) {
        super(itemView);
        nameTv = (TextView) itemView.findViewById(R.id.item_name_tv);
        numberTv = (TextView) itemView.findViewById(R.id.item_card_tv);
        addressTv = (TextView) itemView.findViewById(R.id.item_address_tv);
        stateTv = (TextView) itemView.findViewById(R.id.item_state_tv);
    }

    public static DeviceViewHolder newInstance(ViewGroup parent) {
        return new DeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_row, parent, false));
    }

    /**
     * The number gets a fixed label prefix, and the address joins house name and address with one
     * space, so a null part shows as the text null.
     */
    public void setItem(DeviceBean.ContentBean item) {
        nameTv.setText(item.getEquipmentName());
        numberTv.setText("编号：" + item.getEquipmentNo());
        addressTv.setText(item.getHouseName() + " " + item.getAddress());
        stateTv.setText(item.getRecodeStateStr());
    }
}
