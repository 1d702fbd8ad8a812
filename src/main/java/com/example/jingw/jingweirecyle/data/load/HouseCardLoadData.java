/*
 * Loads pages of house card entries into the item list kept by the base class, and reports each
 * outcome to the handler as a message. load sends the stored token, page size, current page and
 * key. A good page with items is appended, after a clear on refresh, and the page counter moves
 * on. Any other reply becomes an empty, load-all or re-login signal. With the handler-only
 * constructor, token and key stay null and limit stays 0 until setData is called, so setData must
 * run before load.
 */
package com.example.jingw.jingweirecyle.data.load;

import android.os.Handler;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.HouseCardBean;
import com.example.jingw.jingweirecyle.util.EventBusUtil;
import com.example.jingw.jingweirecyle.util.ListUtil;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HouseCardLoadData extends BaseListLoadData<HouseCardBean.ContentBean> {

    private String accessToken;
    private int limit;
    private String key;

    public HouseCardLoadData(Handler handler, int limit, String accessToken, String key) {

        super(handler);
        this.limit = limit;
        this.key = key;
        this.accessToken = accessToken;
    }

    /**
     * Replaces all three request values; the change applies from the next load onward.
     */
    public void setData(int limit, String accessToken, String key){
        this.accessToken=accessToken;
        this.limit = limit;
        this.key = key;
    }
    public HouseCardLoadData(Handler handler) {
        super(handler);
    }

    @Override
    public void load(final boolean isRefresh) {
        // mPage is the page asked for. It only moves forward after a page with items arrives, so a
        // failed or empty reply leaves the same page to be asked for again.
        mNetwork.getHouseCardList(accessToken, limit, mPage, key,new Callback<HouseCardBean>() {
            @Override
            public void onResponse(Call<HouseCardBean> call, Response<HouseCardBean> response) {

                if (response.body() != null && response.body().isResult() && !ListUtil.isEmpty(response.body().getContent())) {
                    List<HouseCardBean.ContentBean> lists = response.body().getContent();
                    // The clear happens only once a page with items is in hand, so a refresh that
                    // fails keeps the old items in the list.
                    if (isRefresh) {
                        mItems.clear();
                    }
                    if (lists != null && !lists.isEmpty()) {
                        mItems.addAll(lists);
                        mPage++;
                        // A short page marks the end of the data. For example, 7 items sends
                        // load-all, while 10 or more sends a normal success. The cut-off is fixed
                        // at 10 and does not follow limit.
                        if (lists.size() < 10) {
                            sendLoadAllMessage();
                        } else {
                            sendSuccessDifferentMessage(isRefresh);
                        }
                    } else {
                        if (isRefresh) {
                            sendEmptyMessage();
                        } else {
                            if (mItems.isEmpty()) {
                                sendEmptyMessage();
                            } else {
                                sendLoadAllMessage();
                            }
                        }
                    }
                } else {
                    // the body is missing on HTTP error responses
                    String code = response.body() != null ? response.body().getCode() : null;
                    // Switching on a null String throws NullPointerException, so a missing code is
                    // mapped to "" and falls through to default.
                    switch (code != null ? code : "") {
                        // For the three login codes, no list message reaches the handler; the list
                        // keeps whatever state it already showed.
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
                            // Any other failure ends a refresh as empty and a load-more as
                            // load-all, so the list never waits for a reply.
                            if (isRefresh) {
                                sendEmptyMessage();
                            } else {
                                sendLoadAllMessage();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<HouseCardBean> call, Throwable t) {
                // A cancelled call reports nothing. Every other failure is sent as an error of
                // the refresh or load-more that asked.
                if (!call.isCanceled()) {
                    sendErrorDifferentMessage(isRefresh);
                }
            }
        });
    }
}
