/*
 * Exercises LoginActivity against the backend. A good login stores the session and the first house
 * in SpUtils, posts exactly one RefreshEventBean, and makes the next LoginActivity go straight to
 * MainActivity. Empty fields are refused on the screen itself, and a wrong password shows the
 * server's message without storing anything. setUp starts the backend and builds a fresh
 * LoginActivity, and submit fills both fields and taps the button.
 */
package com.example.jingw.jingweirecyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.example.jingw.jingweirecyle.activity.LoginActivity;
import com.example.jingw.jingweirecyle.activity.MainActivity;
import com.example.jingw.jingweirecyle.event.RefreshEventBean;
import com.example.jingw.jingweirecyle.util.SpUtils;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 登录页: what a login stores and announces, the stored login, and the refused logins. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity login;
    private SpUtils sp;

    /**
     * Counts the RefreshEventBean posts delivered while it is registered.
     */
    public static class RefreshListener {
        int seen;

        @Subscribe
        public void on(RefreshEventBean event) {
            seen++;
        }
    }

    @Before
    public void setUp() throws Exception {
        Backend.start();
        sp = new SpUtils(App.getContext());
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void loginStoresSessionAndFirstHousePostsRefreshAndNextStartSkipsLogin() throws Exception {
        RefreshListener listener = new RefreshListener();
        EventBus.getDefault().register(listener);
        // The finally block unregisters the listener even when the wait fails, so it cannot keep
        // receiving events from later tests on the default bus.
        try {
            submit("13800000000", "123456");
            Backend.waitFor(() -> login.isFinishing());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // Exactly one refresh must be posted for the login.
        assertEquals(1, listener.seen);
        assertTrue(sp.getBoolean("IS_LOGIN"));
        assertFalse(sp.getString("ACCESS_TOKEN").isEmpty());
        assertEquals("1", sp.getString("LOCATION_ID"));
        assertEquals("阳光小区", sp.getString("LOCATION_ADRESS"));

        // With IS_LOGIN now stored, a second LoginActivity finishes right away and starts
        // MainActivity.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingFieldsSendNothingAndWrongPasswordShowsServerMessage() throws Exception {
        // Had they been sent, the server's 账号不存在 / 密码错误 would show within the pause.
        submit("", "123456");
        pause();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        submit("13800000000", "");
        pause();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        submit("13800000000", "654321");
        // The wrong password is sent, so the wait holds until the server's own message is toasted.
        Backend.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(sp.getBoolean("IS_LOGIN"));
        // A refused login leaves no token stored.
        assertNull(sp.getString("ACCESS_TOKEN"));
    }

    private void submit(String phone, String password) {
        ((EditText) login.findViewById(R.id.login_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
    }

    private static void pause() throws InterruptedException {
        // Wall-clock time, checked through waitFor, so about 400 ms pass.
        long until = System.currentTimeMillis() + 400;
        Backend.waitFor(() -> System.currentTimeMillis() > until);
    }
}
