/*
 * Lists the locations the server returns for the logged-in user and posts the chosen one's dicKey
 * and dicValue through EventBusUtil. onViewCreated reads the token, binds an adapter to an empty
 * list and calls getLocation. Its Retrofit callback swaps in the server content so that row clicks
 * index the same data the adapter shows. Server codes 20002 and 20003 wipe the saved session and
 * location and move to LoginActivity, the same handling HouseUserStatusDialog uses.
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
import com.example.jingw.jingweirecyle.activity.LoginActivity;
import com.example.jingw.jingweirecyle.adapter.listview.UserLocationAdapter;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.UserCardNumberBean;
import com.example.jingw.jingweirecyle.util.EventBusUtil;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserLocationDialog extends BaseDialog {

    @BindView(R.id.base_list_view)
    ListView baseListView;
    private UserLocationAdapter deviceLocationAdapter;
    /**
     * Starts empty and is replaced wholesale by the response content. The click listener looks
     * rows up here, so it must stay in step with the adapter.
     */
    private List<UserCardNumberBean.ContentBean> list;
    private String accessToken;
    private SpUtils spUtils;

    public static UserLocationDialog newInstance() {
        Bundle args = new Bundle();
        UserLocationDialog fragment = new UserLocationDialog();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        spUtils = new SpUtils(getActivity());
        // Token read once per view creation and passed to getLocation.
        accessToken = spUtils.getString("ACCESS_TOKEN");

        list = new ArrayList<>();
        deviceLocationAdapter = new UserLocationAdapter(getActivity(), list);
        baseListView.setAdapter(deviceLocationAdapter);
        // Asynchronous: rows appear only after onResponse refreshes the adapter.
        getLocation(accessToken);
        //详情点击事件
        baseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Uses the same position against the `list` field that onResponse set, so the key
                // and value posted belong to the tapped row.
                EventBusUtil.postUserLocationBean(list.get(i).getDicKey(),list.get(i).getDicValue());
                // Closes even if the host has already saved its state.
                UserLocationDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.7);
        // 70% by 20% of the full screen, so on 1080 by 1920 the window is 756 by 384 pixels.
        int height = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.2);
        getDialog().getWindow().setLayout(width, height);
    }

    private void getLocation(String token) {
        NetWork.newInstance().getUserLoc(token, new Callback<UserCardNumberBean>() {
            @Override
            public void onResponse(Call<UserCardNumberBean> call, Response<UserCardNumberBean> response) {
                // Responses without a body or with a status other than 200 fall through with no
                // feedback.
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        // The field and the adapter get the same content list, keeping click
                        // positions aligned with visible rows.
                        list = response.body().getContent();
                        deviceLocationAdapter.refresh(response.body().getContent());

                    } else {
                        // Only 20001, 20002 and 20003 are handled; any other failure code shows
                        // nothing.
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                // Clearing LOCATION_ADRESS here is why the fragments' toolbar
                                // address can come up empty after a re-login.
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.putString("LOCATION_ID", null);
                                spUtils.putString("LOCATION_ADRESS", null);
                                spUtils.commit();
                                if (getActivity() == null) {
                                    // Closed before the answer came: there is no screen to leave.
                                    break;
                                }
                                IntentUtil.startActivityWithoutParam(getActivity(), LoginActivity.class);
                                // Removes the current screen so back from login does not land on
                                // the stale session.
                                getActivity().finish();
                                break;

                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<UserCardNumberBean> call, Throwable t) {
                // Transport failure only; no retry is made.
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_location;
    }
}
