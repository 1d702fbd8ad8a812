/*
 * Shows the buildings of one house id and reports the one picked. newInstance puts the id in the
 * arguments. onViewCreated reads the id and the saved access token, then fills the list through
 * getLocation. A tap posts that row's key and value through EventBusUtil and dismisses the dialog.
 * Build it with newInstance, because onViewCreated reads the arguments with no null check. A login
 * error from the server clears the saved login and opens the login screen.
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

public class BuildDialog extends BaseDialog {


    @BindView(R.id.base_list_view)
    ListView baseListView;

    /**
     * The rows the click handler indexes. The list starts empty and is replaced by the server's
     * list on success.
     */
    private List<UserCardNumberBean.ContentBean> list;

    private SpUtils spUtils;

    private UserLocationAdapter deviceLocationAdapter;

    private String accessToken;

    private int houseId;

    /**
     * The "HOUSE_ID" key must match the one read in onViewCreated.
     */
    public static BuildDialog newInstance(int houseId) {
        Bundle args = new Bundle();
        BuildDialog fragment = new BuildDialog();
        args.putInt("HOUSE_ID", houseId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        houseId = getArguments().getInt("HOUSE_ID");
        spUtils = new SpUtils(getActivity());
        accessToken = spUtils.getString("ACCESS_TOKEN");
        list = new ArrayList<>();
        // The adapter starts on the empty list; later data reaches it only through refresh.
        deviceLocationAdapter = new UserLocationAdapter(getActivity(), list);
        baseListView.setAdapter(deviceLocationAdapter);
        getLocation(accessToken, houseId);
        // The handler reads list when the tap happens, so it sees the list that getLocation
        // swapped in. Before data arrives there are no rows to tap.
        baseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventBusUtil.postUserBuildBean(list.get(position).getDicKey(), list.get(position).getDicValue());
                dismissAllowingStateLoss();

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // The size comes from the whole screen's metrics. On 1080 by 1920 pixels the window
        // becomes 756 by 384. This runs on every resume, so the size is set again whenever the
        // dialog returns.
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.7);
        int height = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.2);
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_location;
    }


    private void getLocation(String access_token, int houseId) {
        NetWork.newInstance().getHouseBuild(access_token, houseId, new Callback<UserCardNumberBean>() {
            @Override
            public void onResponse(Call<UserCardNumberBean> call, Response<UserCardNumberBean> response) {
                // A reply that is not 200, or that has no body, is dropped with no message to the
                // user.
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        // Both the field and the adapter need the new data. Without the field
                        // update, taps would index the old empty list and throw.
                        list = response.body().getContent();
                        deviceLocationAdapter.refresh(response.body().getContent());
                    } else {
                        // Code 20001 only shows a toast. Codes 20002 and 20003 log the user out.
                        // Any other code does nothing.
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                // Clears the login flag, token and saved location. commit stores
                                // them before the screen changes.
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.putString("LOCATION_ID", null);
                                spUtils.putString("LOCATION_ADRESS", null);
                                spUtils.commit();
                                if (getActivity() == null) {
                                    // Closed before the answer came: there is no screen to leave.
                                    break;
                                }
                                // Opens the login screen and finishes the host activity, so going
                                // back does not return to it.
                                IntentUtil.startActivityWithoutParam(getActivity(),
                                        LoginActivity.class);
                                getActivity().finish();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserCardNumberBean> call, Throwable t) {
                // On a network failure the user sees a toast and the list stays as it was.
                ToastUtil.showShortToast("网络错误！");

            }
        });

    }

}
