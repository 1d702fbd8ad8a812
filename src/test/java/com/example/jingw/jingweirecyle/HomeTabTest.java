/*
 * Drives the 设备管理 tab of MainActivity under Robolectric: the paged device list with
 * pull-to-refresh, the loading layout's empty and error states, the shortcut cells, the location
 * dialog, a refresh after a new login, and the banner. Each test starts the backend in setUp, most
 * log in through LoginActivity so SpUtils holds a token, and then build MainActivity and pick out
 * its HomeFragment. The helpers read every view through that fragment's view. Server answers
 * arrive later, so each check waits on a condition through Backend.waitFor. tearDown destroys any
 * activity still alive, unregisters the test from EventBus and stops the backend.
 */
package com.example.jingw.jingweirecyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.activity.CustomCaptureActivity;
import com.example.jingw.jingweirecyle.activity.ExchangeDeviceActivity;
import com.example.jingw.jingweirecyle.activity.LoginActivity;
import com.example.jingw.jingweirecyle.activity.MainActivity;
import com.example.jingw.jingweirecyle.activity.PostDeveiceActivity;
import com.example.jingw.jingweirecyle.activity.WholeDeviceActivity;
import com.example.jingw.jingweirecyle.data.load.DeviceLoadData;
import com.example.jingw.jingweirecyle.dialog.LocationDialog;
import com.example.jingw.jingweirecyle.event.DeviceTypeEventBean;
import com.example.jingw.jingweirecyle.fragment.HomeFragment;
import com.example.jingw.jingweirecyle.util.EventBusUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The 设备管理 tab (HomeFragment) of the main screen, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Reads and writes the same preferences the app uses, so tests can plant or check the token,
     * login flag and location.
     */
    private final SpUtils sp = new SpUtils(App.getContext());
    /**
     * Filled by onDeviceType, but only while the shortcut test has registered this instance on the
     * bus.
     */
    private final List<DeviceTypeEventBean> events = new ArrayList<>();
    /**
     * Kept so tearDown can destroy the activity; tests that destroy it themselves set it to null
     * so it is not destroyed twice.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        EventBus.getDefault().unregister(this);
        Backend.stop();
    }

    @Test
    public void deviceListPagesToTheEndAndPullToRefreshReloadsPageOne() throws Exception {
        login();
        startMain();
        // The first page holds 10 device rows, and row 0 must also be bound before its text can be
        // read.
        Backend.waitFor(() -> rows() == 10 && list().findViewHolderForAdapterPosition(0) != null);
        assertEquals("编号：SB0001", text(list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_card_tv)));
        // After this the list holds 23 rows and the end footer at position 23.
        pageToTheEnd();

        list().scrollToPosition(0);
        // Waits until the footer has scrolled off, so the refresh starts with the list at the top.
        Backend.waitFor(() -> list().findViewHolderForAdapterPosition(23) == null);
        // Calls the fragment's pull-to-refresh callback directly instead of simulating a drag on
        // the layout.
        home.onRefreshBegin(view(R.id.activity_new_detail_ptr));
        // Only page one's 10 rows are left after the reload.
        Backend.waitFor(() -> rows() == 10);
        // The end mark is gone: scrolling down pages again.
        list().scrollToPosition(10);
        Backend.waitFor(() -> rows() == 20);
    }

    @Test
    public void loadingLayoutShowsEmptyAndErrorAndATapOnErrorReloads() throws Exception {
        login();
        startMain();
        Backend.waitFor(() -> rows() == 10);
        String token = sp.getString("ACCESS_TOKEN");
        // A fresh DeviceLoadData whose handler calls back into the fragment, searching for a term
        // that matches no device, so its answer should bring up the loading layout's empty state.
        new DeviceLoadData(new Handler(home), 10, token, "无此设备").reLoad();
        Backend.waitFor(() -> state("暂无数据") != null);
        // Child 0 of the loading layout holds the content, and it is hidden while a state view
        // shows.
        assertEquals(View.INVISIBLE, loading().getChildAt(0).getVisibility());

        // Points the base URL at port 1 on the loopback address, where nothing listens, so the
        // next load fails and the error state appears.
        System.setProperty("base.url", "http://127.0.0.1:1");
        new DeviceLoadData(new Handler(home), 10, token, "").reLoad();
        Backend.waitFor(() -> state("加载失败，点击重试") != null);
        // A tap on the error state must reload: the content comes back, the error text is no
        // longer visible, and the first page's 10 rows are shown.
        state("加载失败，点击重试").performClick();
        Backend.waitFor(() -> loading().getChildAt(0).getVisibility() == View.VISIBLE);
        assertNull(state("加载失败，点击重试"));
        assertEquals(10, rows());
    }

    @Test
    public void shortcutCellsStartTheScanScreenOrTheGoodsScreens() throws Exception {
        login();
        startMain();
        // Registered only here, so the shortcut clicks' DeviceTypeEventBean posts land in events.
        EventBus.getDefault().register(this);
        RecyclerView cells = view(R.id.device_rv);
        String[] names = {"分类桶注册", "兑换机注册", "发袋机放货", "兑换机放货", "一体机放货"};
        Class<?>[] screens = {PostDeveiceActivity.class, ExchangeDeviceActivity.class, WholeDeviceActivity.class};
        // Five cells: the first two start the scan screen for a result and post a device type, and
        // the last three open the goods screens listed in screens.
        for (int i = 0; i < 5; i++) {
            final int p = i;
            // The cell must be scrolled into view before the RecyclerView has a view holder for
            // it.
            cells.scrollToPosition(i);
            Backend.waitFor(() -> cells.findViewHolderForAdapterPosition(p) != null);
            View cell = cells.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], text(cell.findViewById(R.id.item_device_tv)));
            cell.performClick();
            // For i = 0 the posted type is 1, and for i = 1 it is 2; removing the event keeps the
            // next check to exactly one new event.
            if (i < 2) {
                Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
                assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());
                assertEquals(0, scan.getIntExtra("SCAN_CAMERA_ID", -1));
                assertFalse(scan.getBooleanExtra("BEEP_ENABLED", true));
                assertEquals("", scan.getStringExtra("PROMPT_MESSAGE"));
                assertEquals(1, events.size());
                assertEquals(i + 1, type(events.remove(0)));
            } else {
                // Indexes 2, 3 and 4 map to screens[0], screens[1] and screens[2], from
                // PostDeveiceActivity through WholeDeviceActivity.
                assertEquals(screens[i - 2].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Subscribe
    public void onDeviceType(DeviceTypeEventBean event) {
        events.add(event);
    }

    @Test
    public void pickedLocationIsShownAndStoredAndASecondTapNeedsNoServer() throws Exception {
        login();
        startMain();
        // The house stored at login is shown in the toolbar before anything is picked.
        assertEquals("阳光小区", text(view(R.id.toolbar_loc)));
        view(R.id.toolbar_right).performClick();
        // The dialog shows only after the house list has been fetched and its view has been
        // created.
        Backend.waitFor(() -> dialog() != null && dialog().getView() != null);
        ListView houses = dialog().getView().findViewById(R.id.base_list_view);
        assertEquals("绿洲花园", houses.getAdapter().getItem(1));
        // Picks position 1; the dialog must close and the choice must be shown and stored as id
        // "2" with its name.
        houses.performItemClick(null, 1, 1);
        Backend.waitFor(() -> dialog() == null);
        assertEquals("绿洲花园", text(view(R.id.toolbar_loc)));
        assertEquals("2", sp.getString("LOCATION_ID"));
        assertEquals("绿洲花园", sp.getString("LOCATION_ADRESS"));

        // With the server unreachable, a second tap still opens the dialog, so it is fed from the
        // list kept after the first fetch.
        System.setProperty("base.url", "http://127.0.0.1:1");
        view(R.id.toolbar_right).performClick();
        Backend.waitFor(() -> dialog() != null);
    }

    @Test
    public void locationAnswerForAClosedMainScreenIsCachedAndNotShown() throws Exception {
        login();
        startMain();
        // The tap starts the house fetch, and the activity is destroyed before the answer can
        // arrive.
        view(R.id.toolbar_right).performClick();
        controller.pause().stop().destroy();
        controller = null;
        // mList is private, so reflection is used; the test passes once the fragment has kept the
        // answer, even though no dialog can be shown.
        Field houses = HomeFragment.class.getDeclaredField("mList");
        houses.setAccessible(true);
        Backend.waitFor(() -> {
            try {
                return !((List<?>) houses.get(home)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void refreshEventFromANewLoginReloadsPageOneWithTheNewToken() throws Exception {
        // No login yet, so the first list load toasts 未登录 and leaves no rows.
        startMain();
        Backend.waitFor(() -> "未登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows());
        // The login posts a RefreshEventBean, and the fragment reloads page one with the newly
        // stored token.
        login();
        Backend.waitFor(() -> rows() == 10);

        // Posted with the list at its end: back at the top with page one alone, a moment later too.
        pageToTheEnd();
        EventBusUtil.postRefresh();
        // Waits at least 500 ms past the post, so a page load arriving late would show up as extra
        // rows and fail the check.
        long until = System.currentTimeMillis() + 500;
        Backend.waitFor(() -> System.currentTimeMillis() > until && rows() == 10);
        // The first laid-out child is adapter position 0, meaning the list is back at the top.
        assertEquals(0, list().getChildAdapterPosition(list().getChildAt(0)));
    }

    @Test
    public void locationFetchWithUnknownTokenLogsOutAndWithoutTokenOnlyToasts() throws Exception {
        // A token the server does not know, with the login flag set, so the fragment treats the
        // account as logged in.
        sp.putString("ACCESS_TOKEN", "bogus");
        sp.putBoolean("IS_LOGIN", true);
        sp.commit();
        startMain();
        // The list's answer comes first, so the location tap is measured on its own.
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null); // the list's own answer
        view(R.id.toolbar_right).performClick();
        // An unknown token in the location answer clears the token and the login flag and opens
        // LoginActivity.
        Backend.waitFor(() -> sp.getString("ACCESS_TOKEN") == null);
        assertFalse(sp.getBoolean("IS_LOGIN"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Cleared so that the wait below sees only the toast caused by the second tap.
        ShadowToast.reset();
        // The token is now null, so this tap must only toast 未登录 and start no activity.
        view(R.id.toolbar_right).performClick();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void bannerShowsThreePicturesAndAutoPlaysEveryTwoSeconds() throws Exception {
        startMain();
        // The banner's first child is the ViewPager that holds its pictures.
        ViewPager pager = (ViewPager) ((ViewGroup) view(R.id.banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        ImageView[] pictures = new ImageView[3];
        // Each 2000 ms of main-looper time advances the pager by one item, wrapping from 2 back to
        // 0.
        for (int item : new int[]{1, 2, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            assertEquals(item, pager.getCurrentItem());
            // After the first step all three pages are attached, so their image views are captured
            // then.
            for (int i = 0; item == 1 && i < 3; i++) { // the pager holds all three pages now
                pictures[i] = (ImageView) pager.getChildAt(i);
            }
        }
        // The pictures load later, so the wait lasts until every page has a drawable.
        Backend.waitFor(() -> Arrays.stream(pictures).allMatch(picture -> picture.getDrawable() != null));
    }

    /** Logs in through the login screen, which stores the token and posts a RefreshEventBean. */
    private void login() throws Exception {
        // setup() runs create, start and resume before the fields are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        // LoginActivity finishes itself only after a successful login, so this marks the token as
        // stored.
        Backend.waitFor(login::isFinishing);
    }

    private void startMain() {
        // setup() brings MainActivity up to resumed, which attaches its fragments and starts the
        // home tab's first load.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Picks the HomeFragment out of the fragments attached to MainActivity.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = (HomeFragment) fragment;
            }
        }
        // The test clock stands still while the looper runs, so ultra-ptr's Scroller would re-post
        // its header animation forever; with no duration it ends at once.
        PtrFrameLayout ptr = view(R.id.activity_new_detail_ptr);
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
    }

    private void pageToTheEnd() throws Exception {
        // Each scroll past the last row loads one more page: 10 + 10 = 20 rows, then 3 more make
        // 23.
        for (int shown : new int[]{20, 23}) {
            list().scrollToPosition(rows());
            Backend.waitFor(() -> rows() == shown);
        }
        // Position 23 is the footer, which says 没有更多了 once the last page has been loaded.
        list().scrollToPosition(23);
        Backend.waitFor(() -> list().findViewHolderForAdapterPosition(23) != null
                && "没有更多了".equals(text(list().findViewHolderForAdapterPosition(23).itemView)));
    }

    private <V extends View> V view(int id) {
        return home.getView().findViewById(id);
    }

    private RecyclerView list() {
        return view(R.id.fragment_base_ptr_recycler_recycler_view);
    }

    private int rows() {
        // The adapter counts one footer item after the rows, so 11 items mean 10 rows.
        return list().getAdapter().getItemCount() - 1;
    }

    private ViewGroup loading() {
        return view(R.id.new_base_loading_layout);
    }

    /** The visible state view of the loading layout with this text, or null. */
    private View state(String text) {
        // Starts at 1 because child 0 is the content, not a state view.
        for (int i = 1; i < loading().getChildCount(); i++) {
            View child = loading().getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child instanceof TextView && text.equals(text(child))) {
                return child;
            }
        }
        return null;
    }

    private LocationDialog dialog() {
        // The location dialog is shown under the empty tag, so the lookup uses "".
        return (LocationDialog) main.getSupportFragmentManager().findFragmentByTag("");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static int type(DeviceTypeEventBean event) throws Exception {
        Field type = DeviceTypeEventBean.class.getDeclaredField("type"); // it has no getter
        type.setAccessible(true);
        return type.getInt(event);
    }
}
