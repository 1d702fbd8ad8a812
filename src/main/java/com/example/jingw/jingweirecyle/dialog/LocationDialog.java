/*
 * Dialog that lists house names from a list in its arguments and, on a tap, stores the chosen
 * house's key and name in SpUtils and sends the name back. newInstance must be used so that the
 * list is in the arguments bundle. The result reaches the target fragment through a direct
 * onActivityResult call, and then the dialog closes.
 */
package com.example.jingw.jingweirecyle.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.adapter.listview.SexAdapter;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.LoginBean;
import com.example.jingw.jingweirecyle.util.SpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the account's houses. A pick becomes the stored location and its name goes back to the
 * target fragment.
 */
public class LocationDialog extends BaseDialog {
    public static final String ARGUMENTS_B_2_A_KEY = "LOCATION";

    @BindView(R.id.base_list_view)
    ListView baseListView;

    public static LocationDialog newInstance(List<LoginBean.ContentBean.HouseListBean> list) {
        Bundle args = new Bundle();
        // The cast requires a list class that implements Serializable, such as ArrayList; other
        // list types throw here.
        args.putSerializable("LOCATION_LIST", (Serializable) list);
        LocationDialog fragment = new LocationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final List<LoginBean.ContentBean.HouseListBean> list =
                (List<LoginBean.ContentBean.HouseListBean>) getArguments().getSerializable("LOCATION_LIST");
        // Names are added in list order, so the clicked position i indexes the same house in list.
        List<String> names = new ArrayList<>();
        for (LoginBean.ContentBean.HouseListBean house : list) {
            names.add(house.getDicValue());
        }
        baseListView.setAdapter(new SexAdapter(getActivity(), names));
        baseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SpUtils spUtils = new SpUtils(getActivity());
                spUtils.putString("LOCATION_ID", list.get(i).getDicKey());
                spUtils.putString("LOCATION_ADRESS", list.get(i).getDicValue());
                // Both keys are written to storage before the result is sent.
                spUtils.commit();
                Intent intent = new Intent();
                intent.putExtra(ARGUMENTS_B_2_A_KEY, list.get(i).getDicValue());
                // Calls the target fragment directly, so a target must have been set with
                // setTargetFragment before the dialog is shown.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                // Dismisses even if the host's state has already been saved.
                LocationDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_location;
    }
}
