/*
 * Robolectric test of the start path: it fills in the login form, clicks login and waits until
 * LoginActivity finishes after the server answers, then builds the activity it started and checks
 * the main screen's tab labels. Backend starts the local server before the test and stops it
 * after, and Backend.waitFor runs the main looper so network answers are delivered.
 */
package com.example.jingw.jingweirecyle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.activity.LoginActivity;
import com.example.jingw.jingweirecyle.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: from the launcher, a login against the backend opens the main screen with its four
 * tabs. Prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void loginFromLauncherOpensMainScreenWithFourTabs() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        // Finishing is the sign that the login answer came back and the next screen was started.
        Backend.waitFor(() -> login.isFinishing());

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tab_rg);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            shown.append(((RadioButton) tabs.getChildAt(i)).getText()).append(' ');
        }
        // Each label is followed by one space, so the four tabs give this string with a trailing
        // space.
        assertEquals("设备管理 天天环保吧 设备巡检 个人中心 ", shown.toString());
        // Waits for the first device rows, whose number line starts with this label, before
        // printing what is shown.
        Backend.waitFor(() -> visibleTexts(main.getWindow().getDecorView()).contains("编号"));
        System.out.println("main screen: " + visibleTexts(main.getWindow().getDecorView()));
    }

    /**
     * Walks the view tree depth first and joins the text of every visible TextView with a
     * separator; a hidden view cuts off its whole subtree, and empty texts add nothing.
     */
    private static String visibleTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            return text.isEmpty() ? "" : text + " | ";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
