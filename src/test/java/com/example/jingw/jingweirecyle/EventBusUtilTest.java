/*
 * Checks that each posting helper of EventBusUtil, called once in a fixed order, delivers exactly
 * one event whose class matches that helper, and that the refresh helper's event stays on the
 * default bus as a sticky event. A Collector registered on the default EventBus records what
 * arrives. The test turns the recorded classes into one space-separated string of short names, so
 * a single comparison checks the order, the count and the class of every event.
 */
package com.example.jingw.jingweirecyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.example.jingw.jingweirecyle.util.EventBusUtil.*;

import com.example.jingw.jingweirecyle.event.RubbishTypeRefreshEventBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every EventBusUtil helper posts its own event class, the refresh one sticky. */
@RunWith(RobolectricTestRunner.class)
public class EventBusUtilTest {

    /**
     * Subscribes for type Object, so with EventBus's event inheritance it is handed every post;
     * the package test keeps only classes from a package ending in ".event" and drops anything
     * else posted on the shared default bus.
     */
    public static class Collector {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(Object e) {
            if (e.getClass().getPackage().getName().endsWith(".event")) {
                events.add(e);
            }
        }
    }

    @Test
    public void eachHelperPostsItsOwnEventClass() {
        Collector c = new Collector();
        EventBus.getDefault().register(c);
        selectRubbishType("n", "#fff", "1", 1); postReLogin(); postRubbishTypeRefresh();
        postGoodPlusInfo(1, 1, 1, "n"); postGoodMinusInfo(1, 1, 1); postGoodCartInfo(1, 1, 1, "n", "u");
        postGoodZero(1, 1, 1); postCarIncrease(1, 1, "n", "u"); postCarDecrease(1, 1); postCarZero(1, 1);
        postGoodAvailable(1, 1, 1); postGoodUnable(1, 1, 1, true); postDeleteGood(1, 1);
        postList(Collections.emptyList()); postSelect(true, "1"); postUnSelect(false, "1"); postReload();
        postHomeLoc("l"); postDeviceType(1); postBucketTypeBean("1", "n"); postDeviceLocation("1", "n");
        postBucketModelBean("1", "n"); postGoodTypeBean("1", "n"); postUserLocationBean("1", "阳光小区");
        postUserBuildBean("2", "2栋"); postHouseUnitBean("3", "3单元"); postHouseFloorBean("4", "4层");
        postHouseDoorBean("1-2-3-401", "401室"); postHouseUserStatus("2", "家庭成员"); postSex(1); postRefresh();
        EventBus.getDefault().unregister(c);

        StringBuilder names = new StringBuilder();
        for (Object e : c.events) {
            // For example RubbishTypeEventBean becomes "RubbishType " here; every name gets a
            // trailing space, which is why the expected string also ends with one.
            names.append(e.getClass().getSimpleName().replace("EventBean", "")).append(' ');
        }
        assertEquals("RubbishType ReLogin RubbishTypeRefresh GoodSumPlus GoodSumMinus GoodSumCart GoodSumZero "
                + "CarIncrease CarDecrease CarZero GoodsAvailable GoodsUnable DeleteGoods List Select UnSelect Reload "
                + "HomeLocation DeviceType BucketType DeviceLocation BucketModel GoodType UserLoaction UserBuild "
                + "HouseUnit HouseFloor HouseDoor HouseUserStatus Sex Refresh ", names.toString());
        // Only the refresh helper is required to post sticky, so its event must still be held by
        // the bus after the collector is gone.
        assertNotNull(EventBus.getDefault().getStickyEvent(RubbishTypeRefreshEventBean.class));
    }
}
