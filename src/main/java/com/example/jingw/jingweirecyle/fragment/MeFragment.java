/*
 * Builds the user's account screen. When the view is created, and each time the screen becomes
 * visible, it reads the stored access token and asks the server for the user's info through
 * NetWork, then writes the phone and user name into the bound text views. Three rows open the
 * person info, setting and about screens. If the server answers with code 20002 or 20003, it
 * clears the stored login state and opens the login screen.
 */
package com.example.jingw.jingweirecyle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.activity.AboutActivity;
import com.example.jingw.jingweirecyle.activity.LoginActivity;
import com.example.jingw.jingweirecyle.activity.PersonInfoActivity;
import com.example.jingw.jingweirecyle.activity.SettingActivity;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.UserInfoBean;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeFragment extends BaseFragment {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.me_icon_iv)
    CircleImageView meIconIv;
    @BindView(R.id.me_account_tv)
    TextView meAccountTv;
    @BindView(R.id.me_name_tv)
    TextView meNameTv;
    @BindView(R.id.me_info_rl)
    RelativeLayout meInfoRl;
    @BindView(R.id.me_setting_ll)
    LinearLayout meSettingLl;
    @BindView(R.id.me_about_ll)
    LinearLayout meAboutLl;
    /**
     * Set only in viewCreated. The later refreshes read SpUtils again instead of this field, so
     * they pick up a token stored after the view was created.
     */
    private String accessToken;
    /**
     * Created in viewCreated. onHiddenChanged and onResume both use it, so they rely on
     * viewCreated having run first.
     */
    private SpUtils spUtils;

    @Override
    public void onGetArguments(@Nullable Bundle arguments) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_me;
    }

    @Override
    public void create(Bundle savedInstanceState) {

    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("个人中心");
        spUtils = new SpUtils(getActivity());
        accessToken = spUtils.getString("ACCESS_TOKEN");
        // INVISIBLE rather than GONE, so the arrow keeps its space in the toolbar and the title
        // stays where it would be with the arrow shown.
        toolbarBack.setVisibility(View.INVISIBLE);
        getUserInfo(accessToken);
    }

    /**
     * One handler for all three rows, wired up by the generated binding. It branches on the
     * clicked view's id and starts the matching screen without extras. A click from any other view
     * falls through and does nothing.
     */
    @OnClick({R.id.me_info_rl, R.id.me_setting_ll, R.id.me_about_ll})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.me_info_rl:
                IntentUtil.startActivityWithoutParam(view, PersonInfoActivity.class);
                break;
            case R.id.me_setting_ll:
                IntentUtil.startActivityWithoutParam(view, SettingActivity.class);
                break;
            case R.id.me_about_ll:
                IntentUtil.startActivityWithoutParam(view, AboutActivity.class);
                break;
        }

    }

    private void getUserInfo(String accessToken) {
        // The request runs asynchronously. On Android, Retrofit delivers the callback on the main
        // thread, which lets it set the text views directly.
        NetWork.newInstance().getUserInfo(accessToken, new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                // Only an HTTP 200 with a parsed body is handled. Any other status, or an empty
                // body, is dropped with no toast and no change to the views.
                if (response.body() != null && response.code() == 200) {
                    // isResult separates a successful answer from an application-level error,
                    // which is carried in the body's code string.
                    if (response.body().isResult()) {
                        meAccountTv.setText(response.body().getContent().getPhone());
                        meNameTv.setText(response.body().getContent().getUserName());
                    } else {
                        // Code 20001 only shows a toast and leaves the stored state alone. Codes
                        // 20002 and 20003 share one branch that also logs out. Any other code is
                        // ignored.
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                // Both values are put before the single commit call, so the login
                                // flag and the token are cleared together.
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.commit();
                                if (getActivity() == null) {
                                    // Closed before the answer came: there is no screen to leave.
                                    break;
                                }
                                IntentUtil.startActivityWithoutParam(getActivity(), LoginActivity.class);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
                // A network or conversion failure only shows a toast, and the text views keep
                // whatever they last showed.
                ToastUtil.showShortToast("网络错误");
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUserInfo(spUtils.getString("ACCESS_TOKEN"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            getUserInfo(spUtils.getString("ACCESS_TOKEN"));
        }
    }
}
