/*
 * Checks the 天天环保吧, 设备巡检 and 个人中心 tabs of MainActivity for an account that is already logged in.
 * setUp logs in directly through NetWork, stores the returned token together with IS_LOGIN and the
 * first house in SpUtils, and only then builds MainActivity, so every fragment starts with a
 * session. Tabs are chosen by index among the RadioGroup's children, and the same index picks the
 * fragment from the fragment manager's list. opens clicks a row and checks which activity was
 * started.
 */
package com.example.jingw.jingweirecyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.activity.*;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.LoginBean;
import com.example.jingw.jingweirecyle.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The tabs 天天环保吧, 设备巡检 and 个人中心 of the main screen, for a logged-in account. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private SpUtils sp;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        sp = new SpUtils(App.getContext());
        // A one-element array lets the anonymous callback hand the login answer back to setUp.
        final LoginBean[] answer = new LoginBean[1];
        NetWork.newInstance().login("13800000000", "123456", new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                answer[0] = response.body();
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
            }
        });
        Backend.waitFor(() -> answer[0] != null);
        // The token comes from the real login answer, so the me tab's fetch is accepted.
        sp.putString("ACCESS_TOKEN", answer[0].getContent().getAccessToken());
        sp.putBoolean("IS_LOGIN", true);
        sp.putString("LOCATION_ID", "1");
        sp.putString("LOCATION_ADRESS", "阳光小区");
        sp.commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Backend.stop();
    }

    @Test
    public void meTabShowsAccountAndOpensItsScreens() throws Exception {
        tab(3);
        Backend.waitFor(() -> "张三".equals(text(3, R.id.me_name_tv)));
        assertEquals("13800000000", text(3, R.id.me_account_tv));
        opens(3, R.id.me_info_rl, PersonInfoActivity.class);
        opens(3, R.id.me_setting_ll, SettingActivity.class);
        opens(3, R.id.me_about_ll, AboutActivity.class);
    }

    @Test
    public void meTabRefetchesWithStoredTokenOnResumeAndShowAndHandlesFailures() throws Exception {
        tab(3);
        Backend.waitFor(() -> "张三".equals(text(3, R.id.me_name_tv)));
        // With the token gone, pausing and resuming makes the me tab fetch again and toast 未登录.
        sp.putString("ACCESS_TOKEN", null);
        sp.commit();
        controller.pause().resume();
        Backend.waitFor(() -> "未登录".equals(ShadowToast.getTextOfLatestToast()));

        // Switching away and back makes the me tab show again, which fetches with the planted
        // unknown token.
        tab(0);
        sp.putString("ACCESS_TOKEN", "bogus");
        sp.commit();
        tab(3);
        // An unknown token makes the tab open LoginActivity and clear both the token and the login
        // flag.
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(sp.getBoolean("IS_LOGIN"));
        assertNull(sp.getString("ACCESS_TOKEN"));

        // Port 1 on the loopback address refuses the connection, so the refetch on resume fails
        // with 网络错误.
        System.setProperty("base.url", "http://127.0.0.1:1");
        controller.pause().resume();
        Backend.waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void meTabAnswerForAClosedMainScreenStillLogsOut() throws Exception {
        // The me tab's first fetch runs at activity setup, so its name shows before the tab is
        // selected.
        Backend.waitFor(() -> "张三".equals(text(3, R.id.me_name_tv)));
        sp.putString("ACCESS_TOKEN", "bogus");
        sp.commit();
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.main_tab_rg)).getChildAt(3)).setChecked(true);
        // Runs the pending tab switch now, so the refetch with the unknown token starts before the
        // activity is destroyed.
        main.getSupportFragmentManager().executePendingTransactions();
        controller.pause().stop().destroy();
        controller = null;
        // The answer arrives after destruction and must still clear the session.
        Backend.waitFor(() -> sp.getString("ACCESS_TOKEN") == null);
        assertFalse(sp.getBoolean("IS_LOGIN"));
    }

    @Test
    public void clearTabRowsOpenTheirScreens() throws Exception {
        tab(1);
        // The same SelectRecoverTypeActivity opens for both rows: TYPE 1 gives the title 废品回收, and
        // TYPE 2 gives 以旧换新.
        assertRecoverType(opens(1, R.id.recover_ll, SelectRecoverTypeActivity.class), 1, "废品回收");
        assertRecoverType(opens(1, R.id.exchange_ll, SelectRecoverTypeActivity.class), 2, "以旧换新");
        opens(1, R.id.recover_record_ll, RecoverNotesActivity.class);
        opens(1, R.id.exchange_record_ll, ExchangeRecordActivity.class);
        opens(1, R.id.user_manager_ll, CardUserListActivity.class);
        opens(1, R.id.post_bag_ll, PostBagActivity.class);
    }

    @Test
    public void deviceTabRowsOpenTheirScreens() throws Exception {
        tab(2);
        opens(2, R.id.dry_wet_check_ll, CheckSelectActivity.class);
        opens(2, R.id.recover_check_ll, EnvironmenProtectDeviceActivity.class);
    }

    @Test
    public void clearAndDeviceTabsShowStoredLocationAgainWhenShown() throws Exception {
        // Both tabs show the stored house from the start; after the stored name changes, each one
        // shows the new name again when it is shown.
        assertEquals("阳光小区", text(1, R.id.toolbar_loc));
        assertEquals("阳光小区", text(2, R.id.toolbar_loc));
        sp.putString("LOCATION_ADRESS", "绿洲花园");
        sp.commit();
        tab(1);
        assertEquals("绿洲花园", text(1, R.id.toolbar_loc));
        tab(2);
        assertEquals("绿洲花园", text(2, R.id.toolbar_loc));
    }

    private void tab(int index) throws InterruptedException {
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tab_rg);
        ((RadioButton) tabs.getChildAt(index)).setChecked(true);
        // Waits until the fragment at that index is no longer hidden.
        Backend.waitFor(() -> !main.getSupportFragmentManager().getFragments().get(index).isHidden());
    }

    private View view(int tab, int id) {
        return main.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(id);
    }

    private String text(int tab, int id) {
        return ((TextView) view(tab, id)).getText().toString();
    }

    private Intent opens(int tab, int id, Class<?> screen) throws InterruptedException {
        view(tab, id).performClick();
        // getNextStartedActivity removes the intent it returns, so each opens call sees only the
        // activity its own click started.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Backend.waitFor(() -> true);
        return started;
    }

    private static void assertRecoverType(Intent intent, int type, String title) {
        assertEquals(type, intent.getIntExtra("TYPE", 0));
        // Builds the screen with the intent that was started, so the title it shows comes from
        // that intent's TYPE.
        TextView shown = Robolectric.buildActivity(SelectRecoverTypeActivity.class, intent).setup().get()
                .findViewById(R.id.toolbar_title);
        assertEquals(title, shown.getText().toString());
    }
}
