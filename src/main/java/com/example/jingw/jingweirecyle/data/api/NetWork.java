/*
 * Each instance builds its own Retrofit-backed ApiService, and each public method maps to one
 * server action. A method turns its arguments into form fields with fields(), moves its endpoint
 * onto the chosen server with url(), and enqueues the call, so the result arrives later through
 * the given Callback. Instances share no state, and newInstance builds a new Retrofit every time.
 */
package com.example.jingw.jingweirecyle.data.api;

import android.os.Handler;
import android.os.Looper;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.CardUserBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeviceBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.HouseCardBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.LoginBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.UserCardNumberBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.UserInfoBean;
import com.example.jingw.jingweirecyle.data.constants.BaseInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends the app's requests. The server address is the system property base.url, else
 * BaseInfo.URL; each endpoint keeps its path from BaseInfo. Callbacks run on the main thread.
 */
public class NetWork {
    /**
     * The server all requests go to; url() moves each BaseInfo endpoint onto it.
     */
    private final String baseUrl;
    private final ApiService api;

    private NetWork() {
        // A base.url system property overrides BaseInfo.URL for every endpoint, because url()
        // swaps the prefix.
        baseUrl = System.getProperty("base.url", BaseInfo.URL);
        final Handler handler = new Handler(Looper.getMainLooper());
        // Retrofit rejects a base url whose path does not end in "/", so one is appended; calls
        // pass full addresses through @Url anyway.
        api = new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build()
                .create(ApiService.class);
    }

    public static NetWork newInstance() {
        return new NetWork();
    }

    /**
     * Requires the endpoint to start with BaseInfo.URL: that prefix is cut off and baseUrl goes in
     * its place. If BaseInfo.URL is U and an endpoint is U + "/path", the result is baseUrl +
     * "/path". An endpoint shorter than U throws.
     */
    private String url(String endpoint) {
        return baseUrl + endpoint.substring(BaseInfo.URL.length());
    }

    /**
     * Adds the token as AccessToken when it is not null, then reads the arguments two at a time as
     * key and value, skipping any pair whose value is null. For example, fields("t", "Key", null,
     * "Page", "2") gives {AccessToken=t, Page=2}. An odd number of arguments throws
     * ArrayIndexOutOfBoundsException, and a repeated key keeps its last value.
     */
    private static Map<String, String> fields(String token, String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        if (token != null) {
            map.put("AccessToken", token);
        }
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                map.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return map;
    }

    /**
     * Login sends no token, so the map holds only Phone and PassWord, minus any that are null.
     */
    public void login(String phone, String password, Callback<LoginBean> callback) {
        api.login(url(BaseInfo.APP_LOGIN_URL), fields(null, "Phone", phone, "PassWord", password)).enqueue(callback);
    }

    public void getUserInfo(String token, Callback<UserInfoBean> callback) {
        api.getUserInfo(url(BaseInfo.APP_USER_INFO), fields(token)).enqueue(callback);
    }

    /**
     * Same call type as getUserStatus; only the endpoint differs.
     */
    public void getUserLoc(String token, Callback<UserCardNumberBean> callback) {
        api.getSelect(url(BaseInfo.APP_LOCATION_URL), fields(token)).enqueue(callback);
    }

    public void getUserStatus(String token, Callback<UserCardNumberBean> callback) {
        api.getSelect(url(BaseInfo.APP_USER_STATUS_URL), fields(token)).enqueue(callback);
    }

    /**
     * houseId goes out as a decimal string, since form fields are strings.
     */
    public void getHouseBuild(String token, int houseId, Callback<UserCardNumberBean> callback) {
        api.getSelect(url(BaseInfo.APP_HOUSE_BUILD_URL), fields(token, "HouseId", String.valueOf(houseId)))
                .enqueue(callback);
    }

    /**
     * A null subBuild leaves SubBuild out of the request instead of sending an empty value.
     */
    public void getHouseUnit(String token, int houseId, String subBuild, Callback<UserCardNumberBean> callback) {
        api.getSelect(url(BaseInfo.APP_HOUSE_UNIT_URL),
                fields(token, "HouseId", String.valueOf(houseId), "SubBuild", subBuild)).enqueue(callback);
    }

    public void getHouseFloor(String token, int houseId, String subBuild, String unitNo,
                              Callback<UserCardNumberBean> callback) {
        api.getSelect(url(BaseInfo.APP_HOUSE_FLOOR_URL),
                fields(token, "HouseId", String.valueOf(houseId), "SubBuild", subBuild, "UnitNo", unitNo))
                .enqueue(callback);
    }

    public void getHouseDoor(String token, int houseId, String subBuild, String unitNo,
                             Callback<UserCardNumberBean> callback) {
        api.getSelect(url(BaseInfo.APP_HOUSE_DOOR_URL),
                fields(token, "HouseId", String.valueOf(houseId), "SubBuild", subBuild, "UnitNo", unitNo))
                .enqueue(callback);
    }

    /**
     * A null key omits the Key field; limit and page are always sent.
     */
    public void getHouseCardList(String token, int limit, int page, String key, Callback<HouseCardBean> callback) {
        api.getHouseCardList(url(BaseInfo.APP_GET_HOUSE_CARD_LIST_URL),
                fields(token, "Limit", String.valueOf(limit), "Page", String.valueOf(page), "Key", key))
                .enqueue(callback);
    }

    public void getDeviceList(String token, int limit, int page, String key, Callback<DeviceBean> callback) {
        api.getDeviceList(url(BaseInfo.APP_DEVICE_LIST_URL),
                fields(token, "Limit", String.valueOf(limit), "Page", String.valueOf(page), "Key", key))
                .enqueue(callback);
    }

    /**
     * userFields is added after the token, so an AccessToken entry in it replaces the token. A
     * null userFields throws in putAll.
     */
    public void saveHouseDoorUser(String token, Map<String, String> userFields, Callback<CardUserBean> callback) {
        Map<String, String> map = fields(token);
        map.putAll(userFields);
        api.saveCardUser(url(BaseInfo.APP_SAVE_HOUSE_DOOR_URL), map).enqueue(callback);
    }

    /**
     * Reuses the saveCardUser call, whose answer type fits this endpoint too.
     */
    public void submitWeight(String token, String id, String weight, Callback<CardUserBean> callback) {
        api.saveCardUser(url(BaseInfo.APP_SUBMIT_URL), fields(token, "Id", id, "Weight", weight)).enqueue(callback);
    }
}
