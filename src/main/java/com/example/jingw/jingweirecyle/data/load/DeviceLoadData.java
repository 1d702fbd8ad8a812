/*
 * Loads devices one page per load call into the item list inherited from BaseListLoadData, and
 * reports each result through that base class's handler messages. The token, page size and key are
 * stored at construction or by setData and then sent with every request, together with the
 * inherited page counter. When a response has a true result, its items are appended and the code
 * chooses loaded-all, success or empty. Any other response either asks for login again or reports
 * an error, and a network failure reports an error unless the call was canceled.
 */
package com.example.jingw.jingweirecyle.data.load;

import android.os.Handler;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeviceBean;
import com.example.jingw.jingweirecyle.util.EventBusUtil;
import com.example.jingw.jingweirecyle.util.ListUtil;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages devices into mItems, like HouseCardLoadData does for house cards.
 */
public class DeviceLoadData extends BaseListLoadData<DeviceBean.ContentBean> {

    private String accessToken;
    private int limit;
    private String key;

    public DeviceLoadData(Handler handler, int limit, String accessToken, String key) {
        super(handler);
        setData(limit, accessToken, key);
    }

    /**
     * New values take effect on the next load; a request already sent keeps the arguments it was
     * made with.
     */
    public void setData(int limit, String accessToken, String key) {
        this.accessToken = accessToken;
        this.limit = limit;
        this.key = key;
    }

    @Override
    public void load(final boolean isRefresh) {
        mNetwork.getDeviceList(accessToken, limit, mPage, key, new Callback<DeviceBean>() {
            @Override
            public void onResponse(Call<DeviceBean> call, Response<DeviceBean> response) {
                if (response.body() != null && response.body().isResult()) {
                    List<DeviceBean.ContentBean> lists = response.body().getContent();
                    if (isRefresh) {
                        mItems.clear();
                    }
                    if (!ListUtil.isEmpty(lists)) {
                        mItems.addAll(lists);
                        // The page counter moves only when items arrived, so an empty page is
                        // requested again next time.
                        mPage++;
                        // A short page is treated as the last one: with limit 10, a page of 7
                        // sends loaded-all, while a full page of 10 sends success so another load
                        // can follow.
                        if (lists.size() < limit) {
                            sendLoadAllMessage();
                        } else {
                            sendSuccessDifferentMessage(isRefresh);
                        }
                    } else if (mItems.isEmpty()) {
                        sendEmptyMessage();
                    } else {
                        sendLoadAllMessage();
                    }
                } else {
                    // A missing body gives a null code, which the switch maps to an empty string
                    // so it falls to the default error branch.
                    String code = response.body() != null ? response.body().getCode() : null;
                    switch (code != null ? code : "") {
                        // Codes 20001, 20002 and 20003 post the re-login event and show a toast
                        // instead of an error message.
                        case "20001":
                            EventBusUtil.postReLogin();
                            ToastUtil.showShortToast("未登录");
                            break;
                        case "20002":
                        case "20003":
                            ToastUtil.showShortToast("请重新登陆");
                            EventBusUtil.postReLogin();
                            break;
                        default:
                            sendErrorDifferentMessage(isRefresh);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<DeviceBean> call, Throwable t) {
                // A canceled call sends nothing, so cancelling does not show an error state.
                if (!call.isCanceled()) {
                    sendErrorDifferentMessage(isRefresh);
                }
            }
        });
    }
}
