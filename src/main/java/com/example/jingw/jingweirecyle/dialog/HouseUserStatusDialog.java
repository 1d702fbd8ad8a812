/*
 * Shows a list of household roles fetched from the server and reports the one the user taps.
 * onViewCreated reads the saved access token, attaches an adapter to an empty list and starts the
 * request in getUserStatus. The Retrofit callback later fills both the adapter and the `list`
 * field that the click listener indexes into. A tap posts the item's dicKey and dicValue through
 * EventBusUtil and closes the dialog. Session-expired codes from the server clear the stored login
 * data and send the user to LoginActivity.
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

/**
 * Description :  户主或者家庭成员选择
 */

public class HouseUserStatusDialog extends BaseDialog {
    @BindView(R.id.base_list_view)
    ListView baseListView;
    private String accessToken;
    private SpUtils spUtils;
    /**
     * Backing data for click lookups. It starts empty and is replaced by the server's content list
     * on a successful response, so before that answer arrives there are no rows to tap.
     */
    private List<UserCardNumberBean.ContentBean> list;
    private UserLocationAdapter deviceLocationAdapter;

    public static HouseUserStatusDialog newInstance() {
        return new HouseUserStatusDialog();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        spUtils = new SpUtils(getActivity());
        // Read once here and sent with the request; the dialog does not re-read it while it stays
        // open.
        accessToken = spUtils.getString("ACCESS_TOKEN");

        list = new ArrayList<>();
        deviceLocationAdapter = new UserLocationAdapter(getActivity(), list);
        baseListView.setAdapter(deviceLocationAdapter);
        // The request is asynchronous, so the dialog first shows with no rows until onResponse
        // runs.
        getUserStatus(accessToken);
        //详情点击事件
        baseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the `list` field, which onResponse set to the same content
                // handed to the adapter, so the tapped row and the posted values match.
                EventBusUtil.postHouseUserStatus(list.get(i).getDicKey(), list.get(i).getDicValue());
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state, where plain dismiss would throw.
                HouseUserStatusDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Size comes from the whole screen's metrics, not the host window. On a 1080 by 1920
        // display this gives 756 by 384 pixels, and the int cast truncates any fraction.
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.7);
        int height = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.2);
        // Done in onResume because by then getDialog() and its window exist.
        getDialog().getWindow().setLayout(width, height);
    }


    private void getUserStatus(String token) {
        NetWork.newInstance().getUserStatus(token, new Callback<UserCardNumberBean>() {
            @Override
            public void onResponse(Call<UserCardNumberBean> call, Response<UserCardNumberBean> response) {
                // A non-200 status or an empty body is ignored with no message; only failures that
                // never produced a response reach onFailure.
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        list = response.body().getContent();
                        deviceLocationAdapter.refresh(response.body().getContent());
                    } else {
                        // 20001 only shows a toast, 20002 and 20003 end the session, and any other
                        // code is dropped silently.
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                // Login flag, token and saved location are cleared together, and
                                // commit writes them, so screens reading these keys afterwards see
                                // a logged-out state.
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
                                // Finishing the host removes it, so going back from the login
                                // screen does not return to the expired session.
                                getActivity().finish();
                                break;

                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<UserCardNumberBean> call, Throwable t) {
                // Request never got a response; the list simply stays empty.
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    @Override
    public int getLayoutResource() {
        // The same layout is used by SexDialog and UserLocationDialog, which is why all three bind
        // base_list_view.
        return R.layout.dialog_location;
    }
}
