/*
 * Collects a door-card user's address, identity, sex and card number, and saves them on the
 * server. Each picker opens as a dialog, and the dialog reports the choice back through the event
 * bus to onEvent. onEvent stores the id, shows the name and clears every level below the one
 * picked. Pickers lower in the address chain open only after their parents are chosen. submit
 * checks the fields in a fixed order, toasts the first one missing and sends the rest as a map
 * with the stored token.
 */
package com.example.jingw.jingweirecyle.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.CardUserBean;
import com.example.jingw.jingweirecyle.dialog.BuildDialog;
import com.example.jingw.jingweirecyle.dialog.HouseDoorDialog;
import com.example.jingw.jingweirecyle.dialog.HouseFloorDialog;
import com.example.jingw.jingweirecyle.dialog.HouseUnitDilog;
import com.example.jingw.jingweirecyle.dialog.HouseUserStatusDialog;
import com.example.jingw.jingweirecyle.dialog.SexDialog;
import com.example.jingw.jingweirecyle.dialog.UserLocationDialog;
import com.example.jingw.jingweirecyle.event.HouseDoorEventBean;
import com.example.jingw.jingweirecyle.event.HouseFloorEventBean;
import com.example.jingw.jingweirecyle.event.HouseUnitEventBean;
import com.example.jingw.jingweirecyle.event.HouseUserStatusEventBean;
import com.example.jingw.jingweirecyle.event.SexEventBean;
import com.example.jingw.jingweirecyle.event.UserBuildEventBean;
import com.example.jingw.jingweirecyle.event.UserLoactionEventBean;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加门卡用户
 */
public class UserCardActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.user_card_house_tv)
    TextView userCardHouseTv;
    @BindView(R.id.user_card_build_tv)
    TextView userCardBuildTv;
    @BindView(R.id.user_card_unit_tv)
    TextView userCardUnitTv;
    @BindView(R.id.user_card_floor_tv)
    TextView userCardFloorTv;
    @BindView(R.id.user_card_door_tv)
    TextView userCardDoorTv;
    @BindView(R.id.user_card_state_tv)
    TextView userCardStateTv;
    @BindView(R.id.user_card_sex_tv)
    TextView userCardSexTv;
    @BindView(R.id.user_card_name_et)
    EditText userCardNameEt;
    @BindView(R.id.user_card_phone_et)
    EditText userCardPhoneEt;
    @BindView(R.id.user_card_id_card_et)
    EditText userCardIdCardEt;
    @BindView(R.id.user_card_card_no_et)
    EditText userCardCardNoEt;

    /**
     * Read once in create; a later login does not update it for this screen.
     */
    private String accessToken;
    // Ids of the picked entries; null until picked. A new parent pick clears the ids below it.
    private String houseId;
    private String buildId;
    private String unitId;
    private String floorId;
    private String doorId;
    /**
     * Not part of the address chain, so no clearing step resets it.
     */
    private String stateId;
    // -1 until picked, then 0 男 or 1 女.
    private int sex = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_card;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        SpUtils spUtils = new SpUtils(UserCardActivity.this);
        accessToken = spUtils.getString("ACCESS_TOKEN");
        toolbarTitle.setText("添加门卡用户");
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @OnClick({R.id.toolbar_back, R.id.user_card_house_tv, R.id.user_card_build_tv, R.id.user_card_unit_tv,
            R.id.user_card_floor_tv, R.id.user_card_door_tv, R.id.user_card_state_tv, R.id.user_card_sex_tv,
            R.id.user_card_submit_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.user_card_house_tv:
                // The house picker needs nothing chosen first.
                UserLocationDialog.newInstance().show(getSupportFragmentManager(), "");
                break;
            case R.id.user_card_build_tv:
                if (checkParent(false, false)) {
                    // The house id is parsed as an int here, while the other ids are passed to the
                    // dialogs as strings.
                    BuildDialog.newInstance(Integer.parseInt(houseId)).show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.user_card_unit_tv:
                // Units need both the house and the building.
                if (checkParent(true, false)) {
                    HouseUnitDilog.newInstance(Integer.parseInt(houseId), buildId).show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.user_card_floor_tv:
                // Floor and door both need house, building and unit, and the door picker does not
                // take the floor.
                if (checkParent(true, true)) {
                    HouseFloorDialog.newInstance(Integer.parseInt(houseId), buildId, unitId)
                            .show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.user_card_door_tv:
                if (checkParent(true, true)) {
                    HouseDoorDialog.newInstance(Integer.parseInt(houseId), buildId, unitId)
                            .show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.user_card_state_tv:
                // Status and sex pickers are independent of the address chain.
                HouseUserStatusDialog.newInstance().show(getSupportFragmentManager(), "");
                break;
            case R.id.user_card_sex_tv:
                SexDialog.newInstance().show(getSupportFragmentManager(), "");
                break;
            case R.id.user_card_submit_btn:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * The house is always required; the building and the unit only when asked for. The first
     * missing one is toasted and false is returned.
     */
    private boolean checkParent(boolean needBuild, boolean needUnit) {
        // For example, checkParent(true, false) with a house but no building toasts 请先选择楼栋 and
        // returns false; with both set it returns true.
        if (TextUtils.isEmpty(houseId)) {
            ToastUtil.showShortToast("请先选择小区");
            return false;
        }
        if (needBuild && TextUtils.isEmpty(buildId)) {
            ToastUtil.showShortToast("请先选择楼栋");
            return false;
        }
        if (needUnit && TextUtils.isEmpty(unitId)) {
            ToastUtil.showShortToast("请先选择单元");
            return false;
        }
        return true;
    }

    @Override
    public void onEvent(Object event) {
        // Keeps the base handler running for every event.
        super.onEvent(event);
        if (event instanceof UserLoactionEventBean) {
            houseId = ((UserLoactionEventBean) event).getId();
            userCardHouseTv.setText(((UserLoactionEventBean) event).getName());
            // A new house clears building, unit, floor and door, so ids from another house are not
            // submitted.
            clearBuild();
        } else if (event instanceof UserBuildEventBean) {
            buildId = ((UserBuildEventBean) event).getId();
            userCardBuildTv.setText(((UserBuildEventBean) event).getName());
            // A new building keeps the house but clears unit, floor and door.
            clearUnit();
        } else if (event instanceof HouseUnitEventBean) {
            unitId = ((HouseUnitEventBean) event).getId();
            userCardUnitTv.setText(((HouseUnitEventBean) event).getName());
            // A new unit clears floor and door only.
            clearFloorAndDoor();
        } else if (event instanceof HouseFloorEventBean) {
            floorId = ((HouseFloorEventBean) event).getId();
            userCardFloorTv.setText(((HouseFloorEventBean) event).getName());
        } else if (event instanceof HouseDoorEventBean) {
            doorId = ((HouseDoorEventBean) event).getId();
            userCardDoorTv.setText(((HouseDoorEventBean) event).getName());
        } else if (event instanceof HouseUserStatusEventBean) {
            stateId = ((HouseUserStatusEventBean) event).getId();
            userCardStateTv.setText(((HouseUserStatusEventBean) event).getName());
        } else if (event instanceof SexEventBean) {
            sex = ((SexEventBean) event).getId();
            // Any id other than 0 is shown as 女, but submit accepts only 0 or 1.
            userCardSexTv.setText(sex == 0 ? "男" : "女");
        }
    }

    /**
     * The three clear methods call down the chain, each clearing its own level and everything
     * below it.
     */
    private void clearBuild() {
        buildId = null;
        userCardBuildTv.setText("");
        clearUnit();
    }

    private void clearUnit() {
        unitId = null;
        userCardUnitTv.setText("");
        clearFloorAndDoor();
    }

    private void clearFloorAndDoor() {
        floorId = null;
        userCardFloorTv.setText("");
        doorId = null;
        userCardDoorTv.setText("");
    }

    private void submit() {
        String name = userCardNameEt.getText().toString().trim();
        String phone = userCardPhoneEt.getText().toString().trim();
        String identityCard = userCardIdCardEt.getText().toString().trim();
        String entityNo = userCardCardNoEt.getText().toString().trim();
        // Only the first missing item is toasted, in address order, then status, sex, name, phone
        // and card number; the ID card is optional and is sent even when empty.
        String missing = null;
        if (TextUtils.isEmpty(houseId)) {
            missing = "请选择小区";
        } else if (TextUtils.isEmpty(buildId)) {
            missing = "请选择楼栋";
        } else if (TextUtils.isEmpty(unitId)) {
            missing = "请选择单元";
        } else if (TextUtils.isEmpty(floorId)) {
            missing = "请选择楼层";
        } else if (TextUtils.isEmpty(doorId)) {
            missing = "请选择门牌";
        } else if (TextUtils.isEmpty(stateId)) {
            missing = "请选择身份";
        } else if (sex != 0 && sex != 1) {
            missing = "请选择性别";
        } else if (TextUtils.isEmpty(name)) {
            missing = "请输入姓名";
        } else if (TextUtils.isEmpty(phone)) {
            missing = "请输入手机号";
        } else if (TextUtils.isEmpty(entityNo)) {
            missing = "请输入卡号";
        }
        if (missing != null) {
            ToastUtil.showShortToast(missing);
            return;
        }
        // The keys are the server's field names, and sex is sent as "0" or "1".
        Map<String, String> fields = new HashMap<>();
        fields.put("HouseId", houseId);
        fields.put("SubBuild", buildId);
        fields.put("UnitNo", unitId);
        fields.put("Floor", floorId);
        fields.put("DoorId", doorId);
        fields.put("Name", name);
        fields.put("Phone", phone);
        fields.put("IdentityCard", identityCard);
        fields.put("EntityNo", entityNo);
        fields.put("Sex", String.valueOf(sex));
        fields.put("RecodeState", stateId);
        NetWork.newInstance().saveHouseDoorUser(accessToken, fields, new Callback<CardUserBean>() {
            @Override
            public void onResponse(Call<CardUserBean> call, Response<CardUserBean> response) {
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        ToastUtil.showShortToast("添加成功");
                        // The screen closes only on success; a refusal goes to onRefused and a
                        // network error leaves the form filled.
                        finish();
                    } else {
                        onRefused(response.body().getCode(), response.body().getMsg());
                    }
                } else {
                    ToastUtil.showShortToast("网络错误！");
                }
            }

            @Override
            public void onFailure(Call<CardUserBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }
}
