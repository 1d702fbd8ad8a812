/*
 * Offers a fixed two-item gender choice in a list dialog, posts the pick through EventBusUtil and
 * closes. initList fills the strings before the adapter is built, so the rows exist as soon as the
 * view is created, and no network call is made.
 */
package com.example.jingw.jingweirecyle.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.adapter.listview.SexAdapter;
import com.example.jingw.jingweirecyle.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :  选择性别
 */

public class SexDialog extends BaseDialog {
    @BindView(R.id.base_list_view)
    ListView baseListView;
    private SexAdapter sexAdapter;
    private List<String> list;


    public static SexDialog newInstance() {
        return new SexDialog();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        list = new ArrayList<>();
        // The order set here is what the click codes rely on: index 0 is 男 and index 1 is 女.
        initList();
        sexAdapter = new SexAdapter(getActivity(), list);
        baseListView.setAdapter(sexAdapter);

        //详情点击事件
        baseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The posted value is the row position itself, so 0 means the first string and 1
                // the second. Any other position posts nothing but still closes the dialog.
                switch (i) {
                    case 0:
                        EventBusUtil.postSex(0);
                        break;
                    case 1:
                        EventBusUtil.postSex(1);
                        break;
                }
                SexDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same sizing as the other list dialogs: 70% of screen width and 20% of height, for
        // example 756 by 384 on a 1080 by 1920 screen.
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.7);
        int height = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.2);
        getDialog().getWindow().setLayout(width, height);
    }

    private void initList() {
        list.add("男");
        list.add("女");
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_location;
    }
}
