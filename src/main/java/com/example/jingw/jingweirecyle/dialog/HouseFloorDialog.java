/*
 * Shows the floors for one house, building and unit, and reports the floor picked. newInstance
 * stores the three values as arguments. onViewCreated reads them and the saved access token, then
 * getLocation fetches the floor list and fills the adapter. Tapping a row posts that row's key and
 * value through EventBusUtil and dismisses the dialog. Create it through newInstance, because
 * onViewCreated reads the arguments with no null check. Codes 20002 and 20003 from the server
 * clear the saved login and open the login screen.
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
 * 房屋楼层
 */
public class HouseFloorDialog extends BaseDialog {


    @BindView(R.id.base_list_view)
    ListView baseListView;

    /**
     * The rows the click handler indexes. The list starts empty and is swapped for the server's
     * list on success.
     */
    private List<UserCardNumberBean.ContentBean> list;

    private SpUtils spUtils;

    private UserLocationAdapter deviceLocationAdapter;

    private String accessToken;

    private int houseId;

    private String subBuild;

    private String unitNo;

    /**
     * The keys must match those read in onViewCreated. subBuild and unitNo go to the request
     * exactly as given.
     */
    public static HouseFloorDialog newInstance(int houseId, String subBuild, String unitNo) {
        Bundle args = new Bundle();
        HouseFloorDialog fragment = new HouseFloorDialog();
        args.putInt("HOUSE_ID", houseId);
        args.putString("SUB_BUILD", subBuild);
        args.putString("UNIT_NO", unitNo);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unitNo = getArguments().getString("UNIT_NO");
        houseId = getArguments().getInt("HOUSE_ID");
        subBuild = getArguments().getString("SUB_BUILD");
        spUtils = new SpUtils(getActivity());
        accessToken = spUtils.getString("ACCESS_TOKEN");
        list = new ArrayList<>();
        // The adapter starts on the empty list; new rows reach it only through refresh.
        deviceLocationAdapter = new UserLocationAdapter(getActivity(), list);
        baseListView.setAdapter(deviceLocationAdapter);
        getLocation(accessToken, houseId, subBuild, unitNo);
        // The handler reads list at tap time, so it sees the list that getLocation assigned.
        // Before data arrives there are no rows to tap.
        baseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventBusUtil.postHouseFloorBean(list.get(position).getDicKey(), list.get(position).getDicValue());
                dismissAllowingStateLoss();

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // The size comes from the whole screen's metrics. On 1080 by 1920 pixels the window
        // becomes 756 by 384. It is set again on every resume.
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.7);
        int height = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.2);
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_location;
    }


    private void getLocation(String access_token, int houseId, String subBuild, String unitNo) {
        NetWork.newInstance().getHouseFloor(access_token, houseId, subBuild, unitNo, new Callback<UserCardNumberBean>() {
            @Override
            public void onResponse(Call<UserCardNumberBean> call, Response<UserCardNumberBean> response) {
                // A reply that is not 200, or that has no body, is ignored without telling the
                // user.
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        // The field and the adapter must both take the new rows. If only the
                        // adapter did, taps would index the old empty list and throw.
                        list = response.body().getContent();
                        deviceLocationAdapter.refresh(response.body().getContent());
                    } else {
                        // Code 20001 only shows a toast. Codes 20002 and 20003 log the user out.
                        // Any other code leaves the dialog as it is.
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                // Clears the login flag, token and saved location. commit stores
                                // them before the login screen starts.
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
                                // back does not land on it.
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
                // On a network failure only a toast is shown, and the list keeps its current rows.
                ToastUtil.showShortToast("网络错误！");

            }
        });

    }

}
