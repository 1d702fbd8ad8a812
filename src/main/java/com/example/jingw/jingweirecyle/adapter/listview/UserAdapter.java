/*
 * Shows UserBean.ContentBean records as cards, each with four text fields from card_person_item.
 * Data arrives through the constructor or refresh, and both keep the caller's list reference.
 * getView puts a fixed label prefix in front of each value. Rows are recycled through a ViewHolder
 * kept in the row's tag, so the four lookups run once per inflated row.
 */
package com.example.jingw.jingweirecyle.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.UserBean;

import java.util.List;

public class UserAdapter extends BaseAdapter {
    private Context mContext;
    private List<UserBean.ContentBean> mList;
    private int selectionPosition;

    public UserAdapter(Context context, List<UserBean.ContentBean> list) {
        mContext = context;
        mList = list;
    }

    public void refresh(List<UserBean.ContentBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int position) {
        this.selectionPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no cards are drawn.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        ViewHolder vh;

        // Only a brand-new row is inflated and has its views looked up; a recycled row hands back
        // the same four TextViews from its tag.
        if (null == convertView) {
            vh = new ViewHolder();
            itemView = LayoutInflater.from(mContext).inflate(R.layout.card_person_item, null);
            vh.nameTv = (TextView) itemView.findViewById(R.id.card_person_name_tv);
           vh.phoneTv = (TextView) itemView.findViewById(R.id.card_person_number_tv);
           vh.idTv =(TextView) itemView.findViewById(R.id.card_person_id_num_tv);
            vh.cardNumTv = (TextView) itemView.findViewById(R.id.card_person_card_num_tv);
            itemView.setTag(vh);
        } else {
            itemView = convertView;
            vh = (ViewHolder) itemView.getTag();
        }
        // The pairings go by the prefixes, not the view names: idTv gets the card-number label
        // with getEntityNo, and cardNumTv gets the ID-number label with getIdentityCard. Any
        // layout change must keep these pairings.
        vh.nameTv.setText("姓名：" + mList.get(position).getName());
        vh.phoneTv.setText("手机号：" + mList.get(position).getPhone());
        vh.idTv.setText("卡号：" + mList.get(position).getEntityNo());
        vh.cardNumTv.setText("身份证号：" + mList.get(position).getIdentityCard());
        return itemView;
    }

    /**
     * Caches one card's four text views so that binding a recycled row skips findViewById.
     */
    class ViewHolder {
        TextView nameTv;
       TextView phoneTv;
        TextView idTv;
        TextView cardNumTv;
    }
}
