/*
 * Retrofit interface in which every method POSTs a form-encoded body to the address passed as
 * @Url, which takes the place of the base url. Each map entry becomes one form field. Each method
 * returns an unstarted Call that the caller has to enqueue or execute.
 */
package com.example.jingw.jingweirecyle.data.api;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.CardUserBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeviceBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.HouseCardBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.LoginBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.UserCardNumberBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.UserInfoBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The service's calls, one per answer type. Each takes the full address of its endpoint and the
 * form fields; NetWork fills both.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST
    Call<LoginBean> login(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Call<UserInfoBean> getUserInfo(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * Used by every endpoint that answers with a key/value pick list; the url decides which list
     * comes back.
     */
    @FormUrlEncoded
    @POST
    Call<UserCardNumberBean> getSelect(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Call<HouseCardBean> getHouseCardList(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Call<DeviceBean> getDeviceList(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * Also used to submit a weight, because that answer has the same shape.
     */
    @FormUrlEncoded
    @POST
    Call<CardUserBean> saveCardUser(@Url String url, @FieldMap Map<String, String> fields);
}
