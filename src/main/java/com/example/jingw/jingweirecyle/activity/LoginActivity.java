/*
 * Logs a user in with phone and password, or skips straight to the main screen when a login is
 * already stored. A successful reply stores the token and the login flag. It also stores the first
 * house as the current location, announces a refresh on the event bus, and opens the main screen
 * with the full house list. The stored values are what the other screens read back for their
 * requests and their location label.
 */
package com.example.jingw.jingweirecyle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.LoginBean;
import com.example.jingw.jingweirecyle.util.EventBusUtil;
import com.example.jingw.jingweirecyle.util.ListUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录页. An account already logged in goes straight to the main screen.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_phone_et)
    EditText loginPhoneEt;
    @BindView(R.id.login_password_et)
    EditText loginPasswordEt;
    /**
     * Created in create and reused by the login callback, which writes through it.
     */
    private SpUtils spUtils;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        spUtils = new SpUtils(this);
        // This path opens the main screen without a LOCATION_LIST extra, so the home tab receives
        // null.
        if (spUtils.getBoolean("IS_LOGIN")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    @OnClick(R.id.login_btn)
    public void OnClick(View view) {
        String phone = loginPhoneEt.getText().toString().trim();
        String password = loginPasswordEt.getText().toString().trim();
        // The phone is checked before the password, so only the first missing field is toasted.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("请输入手机号");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast("请输入密码");
        } else {
            login(phone, password);
        }
    }

    private void login(String phone, String password) {
        NetWork.newInstance().login(phone, password, new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                // Only a 200 response with a body is handled; any other reply ends with no
                // message.
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        List<LoginBean.ContentBean.HouseListBean> houseList = response.body().getContent().getHouseList();
                        spUtils.putString("ACCESS_TOKEN", response.body().getContent().getAccessToken());
                        spUtils.putBoolean("IS_LOGIN", true);
                        // The first house becomes the current location. With an empty or null list
                        // the old LOCATION_ID and LOCATION_ADRESS are left as they were.
                        if (!ListUtil.isEmpty(houseList)) {
                            spUtils.putString("LOCATION_ID", houseList.get(0).getDicKey());
                            spUtils.putString("LOCATION_ADRESS", houseList.get(0).getDicValue());
                        }
                        // One commit after all the puts.
                        spUtils.commit();
                        // Posted before the main screen starts, for subscribers already on the
                        // bus.
                        EventBusUtil.postRefresh();
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        // The cast requires the list object itself to be Serializable for the
                        // extra to be stored.
                        intent.putExtra("LOCATION_LIST", (Serializable) houseList);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.showShortToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误");
            }
        });
    }
}
