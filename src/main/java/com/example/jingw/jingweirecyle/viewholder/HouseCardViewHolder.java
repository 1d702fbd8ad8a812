/*
 * Inflates a card holder row, fills five text views from a HouseCardBean.ContentBean and opens
 * BlueToothWeightActivity for that holder when the row is tapped. The click listener is set once
 * in the constructor but reads the item field only at click time, so each setItem call moves the
 * tap to the holder now bound as rows are recycled.
 */
package com.example.jingw.jingweirecyle.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.activity.BlueToothWeightActivity;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.HouseCardBean;
import com.example.jingw.jingweirecyle.util.IntentUtil;

/**
 * One card holder row: name, phone, card number, door address and state. A tap opens the
 * weighing screen for that card.
 */
public class HouseCardViewHolder extends BaseViewHolder {
    private TextView nameTv;
    private TextView phoneTv;
    private TextView cardTv;
    private TextView addressTv;
    private TextView stateTv;
    /**
     * Last bound holder; null until setItem first runs, and the click handler passes whatever it
     * holds then.
     */
    private HouseCardBean.ContentBean item;

    private HouseCardViewHolder(View itemView) {
        super(itemView);
        nameTv = (TextView) itemView.findViewById(R.id.item_name_tv);
        phoneTv = (TextView) itemView.findViewById(R.id.item_phone_tv);
        cardTv = (TextView) itemView.findViewById(R.id.item_card_tv);
        addressTv = (TextView) itemView.findViewById(R.id.item_address_tv);
        stateTv = (TextView) itemView.findViewById(R.id.item_state_tv);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(v.getContext(), BlueToothWeightActivity.getIntent(v.getContext(), item));
            }
        });
    }

    public static HouseCardViewHolder newInstance(ViewGroup parent) {
        return new HouseCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_row, parent, false));
    }

    /**
     * Stores the item before filling the views so a later tap weighs this holder; phone and card
     * number get fixed label prefixes, and a null part shows as the text null.
     */
    public void setItem(HouseCardBean.ContentBean item, int position) {
        this.item = item;
        nameTv.setText(item.getName());
        phoneTv.setText("手机号：" + item.getPhone());
        cardTv.setText("卡号：" + item.getEntityNo());
        addressTv.setText(item.getDoorAddress());
        stateTv.setText(item.getRecodeStateStr());
    }
}
