/*
 * Supplies a plain list of strings to an AdapterView, one single-TextView row per string, inflated
 * from dialog_base_item. The list is held by reference and replaced wholesale through refresh,
 * which triggers a redraw. getView reuses recycled rows through a holder stored in the row's tag,
 * so findViewById runs only when a row is first inflated.
 */
package com.example.jingw.jingweirecyle.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.R;

import java.util.List;

public class SexAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public SexAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list appear on the next
     * redraw.
     */
    public void refresh(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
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

        // A null convertView means no recycled row is available; otherwise the row's tag already
        // holds its TextView.
        if (null == convertView) {
            vh = new ViewHolder();
            itemView = LayoutInflater.from(mContext).inflate(R.layout.dialog_base_item, null);
            vh.textView = (TextView) itemView.findViewById(R.id.base_tv);
            itemView.setTag(vh);
        } else {
            itemView = convertView;
            vh = (ViewHolder) itemView.getTag();
        }
        vh.textView.setText(mList.get(position));
        return itemView;
    }

    class ViewHolder {
        TextView textView;
    }
}
