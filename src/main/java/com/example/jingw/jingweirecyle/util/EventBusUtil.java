/*
 * Posts the app's events. Each static method builds one event bean, copies its arguments into it
 * through setters or the constructor, and posts it on the process-wide default EventBus.
 * Subscribers registered for that bean's type receive it. Callers and subscribers share nothing
 * else: the bean's type decides who hears an event. Each method posts a plain event, which reaches
 * only subscribers registered at that moment, except postRubbishTypeRefresh, which posts a sticky
 * one. No method checks its arguments.
 */
package com.example.jingw.jingweirecyle.util;

import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeliverBean;
import com.example.jingw.jingweirecyle.event.BucketModelEventBean;
import com.example.jingw.jingweirecyle.event.BucketTypeEventBean;
import com.example.jingw.jingweirecyle.event.CarDecreaseEventBean;
import com.example.jingw.jingweirecyle.event.CarIncreaseEventBean;
import com.example.jingw.jingweirecyle.event.CarZeroEventBean;
import com.example.jingw.jingweirecyle.event.DeleteGoodsEventBean;
import com.example.jingw.jingweirecyle.event.DeviceLocationEventBean;
import com.example.jingw.jingweirecyle.event.DeviceTypeEventBean;
import com.example.jingw.jingweirecyle.event.GoodSumCartEventBean;
import com.example.jingw.jingweirecyle.event.GoodSumMinusEventBean;
import com.example.jingw.jingweirecyle.event.GoodSumPlusEventBean;
import com.example.jingw.jingweirecyle.event.GoodSumZeroEventBean;
import com.example.jingw.jingweirecyle.event.GoodTypeEventBean;
import com.example.jingw.jingweirecyle.event.GoodsAvailableEventBean;
import com.example.jingw.jingweirecyle.event.GoodsUnableEventBean;
import com.example.jingw.jingweirecyle.event.HomeLocationEventBean;
import com.example.jingw.jingweirecyle.event.HouseDoorEventBean;
import com.example.jingw.jingweirecyle.event.HouseFloorEventBean;
import com.example.jingw.jingweirecyle.event.HouseUnitEventBean;
import com.example.jingw.jingweirecyle.event.HouseUserStatusEventBean;
import com.example.jingw.jingweirecyle.event.ListEventBean;
import com.example.jingw.jingweirecyle.event.ReLoginEventBean;
import com.example.jingw.jingweirecyle.event.RefreshEventBean;
import com.example.jingw.jingweirecyle.event.ReloadEventBean;
import com.example.jingw.jingweirecyle.event.RubbishTypeEventBean;
import com.example.jingw.jingweirecyle.event.RubbishTypeRefreshEventBean;
import com.example.jingw.jingweirecyle.event.SelectEventBean;
import com.example.jingw.jingweirecyle.event.SexEventBean;
import com.example.jingw.jingweirecyle.event.UnSelectEventBean;
import com.example.jingw.jingweirecyle.event.UserBuildEventBean;
import com.example.jingw.jingweirecyle.event.UserLoactionEventBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Only static methods and no fields, so it needs no instance and keeps no state between posts.
 */
public class EventBusUtil {

    /**
     * The bean is filled completely before post, because EventBus may run subscribers on the
     * calling thread during the post call itself. The same order holds in every method below.
     */
    public static void selectRubbishType(String name, String color, String id,int type) {
        RubbishTypeEventBean typeEventBean =new RubbishTypeEventBean();
        typeEventBean.setColor(color);
        typeEventBean.setName(name);
        typeEventBean.setId(id);
        typeEventBean.setType(type);
        EventBus.getDefault().post(typeEventBean);
    }

    /**
     * Carries no data. A subscriber reacts to the event type alone, as with ReloadEventBean and
     * RefreshEventBean below.
     */
    public static void postReLogin(){
        ReLoginEventBean loginEventBean=new ReLoginEventBean();
        EventBus.getDefault().post(loginEventBean);
    }

    public static void postRubbishTypeRefresh() {
        RubbishTypeRefreshEventBean refreshEventBean = new RubbishTypeRefreshEventBean();
        // postSticky keeps this as the latest sticky RubbishTypeRefreshEventBean, so a subscriber
        // that registers later with sticky delivery still receives it until it is replaced or
        // removed.
        EventBus.getDefault().postSticky(refreshEventBean);
    }

    /**
     * The plus, minus, cart and zero events all carry id, num and point. Only plus and cart add a
     * name, and only cart adds a resource URL.
     */
    public static void postGoodPlusInfo(int id, int num, int point, String name) {
        GoodSumPlusEventBean plusEventBean = new GoodSumPlusEventBean();
        plusEventBean.setId(id);
        plusEventBean.setName(name);
        plusEventBean.setNum(num);
        plusEventBean.setPoint(point);
        EventBus.getDefault().post(plusEventBean);
    }

    /**
     * The setters run in a different order than in the plus event. That has no effect, since
     * nothing is delivered before post.
     */
    public static void postGoodMinusInfo(int id, int num, int point) {
        GoodSumMinusEventBean minusEventBean = new GoodSumMinusEventBean();
        minusEventBean.setNum(num);
        minusEventBean.setPoint(point);
        minusEventBean.setId(id);
        EventBus.getDefault().post(minusEventBean);
    }

    public static void postGoodCartInfo(int id, int num, int point, String name,String resourceUrl) {
        GoodSumCartEventBean cartEventBean = new GoodSumCartEventBean();
        cartEventBean.setId(id);
        cartEventBean.setName(name);
        cartEventBean.setNum(num);
        cartEventBean.setPoint(point);
        cartEventBean.setResourceUrl(resourceUrl);
        EventBus.getDefault().post(cartEventBean);
    }

    public static void postGoodZero(int id, int num, int point) {
        GoodSumZeroEventBean zeroEventBean = new GoodSumZeroEventBean();
        zeroEventBean.setId(id);
        zeroEventBean.setNum(num);
        zeroEventBean.setPoint(point);
        EventBus.getDefault().post(zeroEventBean);
    }

    /**
     * The price argument is stored with setPoint, so subscribers read it from the point field of
     * CarIncreaseEventBean, alongside id, name and image URL.
     */
    public static void postCarIncrease(int id, int price, String name, String imageUrl) {
        CarIncreaseEventBean increaseEventBean = new CarIncreaseEventBean();
        increaseEventBean.setId(id);
        increaseEventBean.setPoint(price);
        increaseEventBean.setName(name);
        increaseEventBean.setImageUrl(imageUrl);
        EventBus.getDefault().post(increaseEventBean);
    }

    /**
     * Same mapping as postCarIncrease: price goes into point, and only id and point are sent.
     */
    public static void postCarDecrease(int id, int price) {
        CarDecreaseEventBean decreaseEventBean = new CarDecreaseEventBean();
        decreaseEventBean.setPoint(price);
        decreaseEventBean.setId(id);
        EventBus.getDefault().post(decreaseEventBean);
    }

    /**
     * Sends the same id and point pair as postCarDecrease, but as a CarZeroEventBean, so it
     * reaches a different handler.
     */
    public static void postCarZero(int id, int price) {
        CarZeroEventBean zeroEventBean = new CarZeroEventBean();
        zeroEventBean.setId(id);
        zeroEventBean.setPoint(price);
        EventBus.getDefault().post(zeroEventBean);
    }

    public static void postGoodAvailable(int id, int num, int point) {
        GoodsAvailableEventBean availableEventBean = new GoodsAvailableEventBean();
        availableEventBean.setId(id);
        availableEventBean.setNum(num);
        availableEventBean.setPoint(point);
        EventBus.getDefault().post(availableEventBean);
    }

    /**
     * Carries the caller's fromItem flag in addition to the id, num and point that the available
     * event also sends.
     */
    public static void postGoodUnable(int id, int num, int point, boolean fromItem) {
        GoodsUnableEventBean unableEventBean = new GoodsUnableEventBean();
        unableEventBean.setId(id);
        unableEventBean.setNum(num);
        unableEventBean.setFromItem(fromItem);
        unableEventBean.setPoint(point);
        EventBus.getDefault().post(unableEventBean);
    }

    /**
     * Sends only id and point, with no count.
     */
    public static void postDeleteGood(int id, int point) {
        DeleteGoodsEventBean goodsEventBean = new DeleteGoodsEventBean();
        goodsEventBean.setId(id);
        goodsEventBean.setPoint(point);
        EventBus.getDefault().post(goodsEventBean);
    }

    /**
     * ListEventBean takes the list through its constructor rather than a setter.
     */
    public static void postList(List<DeliverBean.ContentBean> list) {
        ListEventBean listEventBean = new ListEventBean(list);
        EventBus.getDefault().post(listEventBean);
    }

    /**
     * The order argument is stored through setId, so subscribers find it in the id field, next to
     * the select flag.
     */
    public static void postSelect(boolean select, String order) {
        SelectEventBean selectEventBean = new SelectEventBean();
        selectEventBean.setSelect(select);
        selectEventBean.setId(order);
        EventBus.getDefault().post(selectEventBean);
    }

    /**
     * Same shape as postSelect, but with a different bean type, so a subscriber can handle select
     * and unselect in separate methods.
     */
    public static void postUnSelect(boolean select, String order) {
        UnSelectEventBean unSelectEventBean = new UnSelectEventBean();
        unSelectEventBean.setSelect(select);
        unSelectEventBean.setId(order);
        EventBus.getDefault().post(unSelectEventBean);
    }

    public static void postReload() {
        ReloadEventBean reloadEventBean = new ReloadEventBean();
        EventBus.getDefault().post(reloadEventBean);
    }

    /**
     * Carries a single string in the loc field.
     */
    public static void postHomeLoc(String loc) {
        HomeLocationEventBean locationEventBean = new HomeLocationEventBean();
        locationEventBean.setLoc(loc);
        EventBus.getDefault().post(locationEventBean);
    }

    /**
     * The type is an int, unlike the String ids of the id and name events that follow.
     */
    public static void postDeviceType(int type) {
        DeviceTypeEventBean typeEventBean = new DeviceTypeEventBean();
        typeEventBean.setType(type);
        EventBus.getDefault().post(typeEventBean);
    }

    /**
     * This method and each id-and-name post after it share one shape. Each posts its own bean type
     * holding an id and a name, so a handler chooses which selection it hears by the parameter
     * type it declares.
     */
    public static void postBucketTypeBean(String id, String name) {
        BucketTypeEventBean typeEventBean = new BucketTypeEventBean();
        typeEventBean.setId(id);
        typeEventBean.setName(name);
        EventBus.getDefault().post(typeEventBean);
    }

    public static void postDeviceLocation(String id, String name) {
        DeviceLocationEventBean locationEventBean = new DeviceLocationEventBean();
        locationEventBean.setId(id);
        locationEventBean.setName(name);
        EventBus.getDefault().post(locationEventBean);
    }
    public static void postBucketModelBean(String id,String name){
        BucketModelEventBean modelEventBean=new BucketModelEventBean();
        modelEventBean.setId(id);
        modelEventBean.setName(name);
        EventBus.getDefault().post(modelEventBean);
    }
    public static void  postGoodTypeBean(String id,String name){
        GoodTypeEventBean typeEventBean=new GoodTypeEventBean();
        typeEventBean.setId(id);
        typeEventBean.setName(name);
        EventBus.getDefault().post(typeEventBean);
    }

    public static void postUserLocationBean(String id, String name) {
        UserLoactionEventBean loactionEventBean = new UserLoactionEventBean();
        loactionEventBean.setId(id);
        loactionEventBean.setName(name);
        EventBus.getDefault().post(loactionEventBean);
    }

    public static void postUserBuildBean(String id, String name) {
        UserBuildEventBean buildEventBean = new UserBuildEventBean();
        buildEventBean.setId(id);
        buildEventBean.setName(name);
        EventBus.getDefault().post(buildEventBean);
    }

    public static void postHouseUnitBean(String id, String name) {
        HouseUnitEventBean unitEventBean = new HouseUnitEventBean();
        unitEventBean.setId(id);
        unitEventBean.setName(name);
        EventBus.getDefault().post(unitEventBean);
    }

    public static void postHouseFloorBean(String id, String name) {
        HouseFloorEventBean floorEventBean = new HouseFloorEventBean();
        floorEventBean.setId(id);
        floorEventBean.setName(name);
        EventBus.getDefault().post(floorEventBean);
    }

    public static void postHouseDoorBean(String id, String name) {
        HouseDoorEventBean doorEventBean = new HouseDoorEventBean();
        doorEventBean.setId(id);
        doorEventBean.setName(name);
        EventBus.getDefault().post(doorEventBean);
    }

    public static void postHouseUserStatus(String id, String name) {
        HouseUserStatusEventBean statusEventBean = new HouseUserStatusEventBean();
        statusEventBean.setId(id);
        statusEventBean.setName(name);
        EventBus.getDefault().post(statusEventBean);
    }

    /**
     * Sends an int id, not a String, and no name, unlike the id-and-name posts above.
     */
    public static void postSex(int id) {
        SexEventBean sexEventBean = new SexEventBean();
        sexEventBean.setId(id);
        EventBus.getDefault().post(sexEventBean);
    }

    /**
     * Posted without the sticky flag, unlike postRubbishTypeRefresh, so a subscriber that
     * registers after this call never receives it.
     */
    public static void postRefresh(){
        RefreshEventBean refreshEventBean=new RefreshEventBean();
        EventBus.getDefault().post(refreshEventBean);
    }
}
