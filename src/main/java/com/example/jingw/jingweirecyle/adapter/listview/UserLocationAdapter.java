/*
 * Shows the dicValue of each UserCardNumberBean.ContentBean in a one-line row and colours the
 * selected row differently. The selection is an index, not an item: setSelectPosition stores it
 * and redraws, and getView compares each position against it to pick one of two colour resources.
 * selectionPosition starts at Java's default of 0, so the first row is highlighted until another
 * position is set. refresh leaves the index unchanged, so the same index stays highlighted in a
 * new list.
 */
package com.example.jingw.jingweirecyle.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.UserCardNumberBean;

import java.util.List;

public class UserLocationAdapter extends BaseAdapter {
    private Context mContext;
    private List<UserCardNumberBean.ContentBean> mList;

    private int selectionPosition;

    public UserLocationAdapter(Context context, List<UserCardNumberBean.ContentBean> list) {
        mContext = context;
        mList = list;
    }

    public void refresh(List<UserCardNumberBean.ContentBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Any int is accepted; a value outside 0..count-1, such as -1, leaves no row highlighted.
     */
    public void setSelectPosition(int position) {
        this.selectionPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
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

        if (null == convertView) {
            vh = new ViewHolder();
            itemView = LayoutInflater.from(mContext).inflate(R.layout.dialog_base_item, null);
            vh.textView = (TextView) itemView.findViewById(R.id.base_tv);
            itemView.setTag(vh);
        } else {
            itemView = convertView;
            vh = (ViewHolder) itemView.getTag();
        }
        vh.textView.setText(mList.get(position).getDicValue());
        // Both branches set a colour because a recycled row keeps its old one. For example, with
        // selection 2, a row reused from position 2 for position 5 would otherwise stay
        // highlighted.
        if (position == selectionPosition) {
            vh.textView.setTextColor(mContext.getResources().getColor(R.color.app_main_real_color));
        } else {
            vh.textView.setTextColor(mContext.getResources().getColor(R.color.status_bar_color));
        }
        return itemView;
    }

    class ViewHolder {
        TextView textView;
    }
}
