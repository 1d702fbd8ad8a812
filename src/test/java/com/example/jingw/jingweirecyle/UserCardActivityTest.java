/*
 * Drives UserCardActivity under Robolectric against a backend started for each test, logging in
 * first so the form's requests carry a valid token. Each test opens a fresh form and works the
 * seven pick fields through their list dialogs, from house down to sex. It reads results back from
 * view texts, toasts, stored preferences and the holder list fetched over NetWork. The error tests
 * change the stored token or base.url before opening the form, so each dialog's request meets one
 * error.
 */
package com.example.jingw.jingweirecyle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.*;

import android.content.Intent;
import android.support.v4.app.*;
import android.widget.*;

import com.example.jingw.jingweirecyle.activity.UserCardActivity;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.*;
import com.example.jingw.jingweirecyle.util.*;

import java.io.*;
import java.util.*;
import java.util.function.Consumer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.*;

/** The add-card-holder form: pick dialogs, submit, and the dialogs' login and network errors. */
@RunWith(RobolectricTestRunner.class)
public class UserCardActivityTest {
    private static final int HOUSE = R.id.user_card_house_tv, BUILD = R.id.user_card_build_tv,
            UNIT = R.id.user_card_unit_tv, FLOOR = R.id.user_card_floor_tv, DOOR = R.id.user_card_door_tv,
            STATE = R.id.user_card_state_tv, SEX = R.id.user_card_sex_tv, SUBMIT = R.id.user_card_submit_btn;
    /**
     * Ordered from house to sex; the submit test's missing-field names and the row arrays are
     * indexed alongside it.
     */
    private static final int[] PICKS = {HOUSE, BUILD, UNIT, FLOOR, DOOR, STATE, SEX};
    private SpUtils sp;
    /**
     * Set only by the 20003 case; tearDown destroys it.
     */
    private Process expiring;
    /**
     * Used by holders(); each error case replaces it.
     */
    private String token;
    private UserCardActivity form;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        sp = new SpUtils(App.getContext());
        // login also stores the login flag and location "1"/阳光小区, so the form opens as a logged-in
        // user.
        token = login();
    }

    @After
    public void tearDown() {
        if (expiring != null) {
            expiring.destroy();
        }
        Backend.stop();
    }

    @Test
    public void pickDialogsListServerRowsHighlightFirstAndFillTheForm() throws Exception {
        open();
        // The row argument is the index clicked; the result starts each row with "*" when its text
        // is green, so here the first estate is highlighted and row 1 is chosen.
        assertEquals("*阳光小区 绿洲花园 ", pick(HOUSE, 1));
        assertEquals("*1栋 2栋 ", pick(BUILD, 1));
        assertEquals("*1单元 2单元 ", pick(UNIT, 0));
        assertEquals("*1层 2层 3层 4层 5层 6层 ", pick(FLOOR, 2));
        assertEquals("*101室 102室 201室 202室 301室 302室 401室 402室 501室 502室 601室 602室 ", pick(DOOR, 4));
        assertEquals("*户主 家庭成员 ", pick(STATE, 1));
        // No sex row is highlighted.
        assertEquals("男 女 ", pick(SEX, 1));
        // Each field shows the row picked above, in PICKS order.
        assertEquals("绿洲花园 2栋 1单元 3层 301室 家庭成员 女 ", shown(PICKS));
    }

    @Test
    public void pickingBeforeTheParentToastsAndANewParentClearsWhatIsBelow() throws Exception {
        open();
        // click asserts the toast and that no dialog opened.
        click(BUILD, "请先选择小区");
        pick(HOUSE, 0);
        click(UNIT, "请先选择楼栋");
        pick(BUILD, 0);
        click(FLOOR, "请先选择单元");
        // Door also waits for a unit, with the same message as floor.
        click(DOOR, "请先选择单元");
        pick(UNIT, 0);
        pick(FLOOR, 0);
        pick(DOOR, 0);
        // Re-picking the unit empties floor and door, which is why the expected text ends in blank
        // entries.
        pick(UNIT, 1);
        assertEquals("阳光小区 1栋 2单元   ", shown(HOUSE, BUILD, UNIT, FLOOR, DOOR));
        pick(HOUSE, 1);
        // A new house empties everything below it.
        assertEquals("绿洲花园     ", shown(HOUSE, BUILD, UNIT, FLOOR, DOOR));
    }

    @Test
    public void completeFormSavesClosesAndTheHolderComesFirstInTheList() throws Exception {
        open();
        // Same rows as the first test, so the saved door id is expected as 2-2-1-301.
        int[] rows = {1, 1, 0, 2, 4, 1, 1};
        for (int i = 0; i < rows.length; i++) {
            pick(PICKS[i], rows[i]);
        }
        type(R.id.user_card_name_et, "测试员");
        type(R.id.user_card_phone_et, "13912345678");
        type(R.id.user_card_card_no_et, "JW9999");
        form.findViewById(SUBMIT).performClick();
        // Submit answers asynchronously; the wait ends when the activity starts finishing.
        Backend.waitFor(() -> form.isFinishing());
        assertEquals("添加成功", getTextOfLatestToast());
        // holders() reads page 1 with 10 rows; the new holder is expected at index 0.
        HouseCardBean.ContentBean first = holders().getContent().get(0);
        assertEquals("测试员 13912345678 JW9999 2-2-1-301 家庭成员", first.getName() + " " + first.getPhone() + " "
                + first.getEntityNo() + " " + first.getDoorId() + " " + first.getRecodeStateStr());
    }

    @Test
    public void submitToastsTheFirstMissingFieldOrTheServerRefusalAndSavesNothing() throws Exception {
        open();
        String[] missing = {"小区", "楼栋", "单元", "楼层", "门牌", "身份", "性别"};
        // Before field i is picked, submit names that field; picking row 0 then moves the check to
        // the next one.
        for (int i = 0; i < PICKS.length; i++) {
            click(SUBMIT, "请选择" + missing[i]);
            pick(PICKS[i], 0);
        }
        click(SUBMIT, "请输入姓名");
        type(R.id.user_card_name_et, "测试员");
        click(SUBMIT, "请输入手机号");
        type(R.id.user_card_phone_et, "13912345678");
        click(SUBMIT, "请输入卡号");
        type(R.id.user_card_card_no_et, "JW20240001");
        form.findViewById(SUBMIT).performClick();
        // The server refuses this card number, and the form stays open.
        Backend.waitFor(() -> "卡号已存在".equals(getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // The total is expected to stay at 23, so nothing was added.
        assertEquals(23, holders().getTotal());
    }

    @Test
    public void everyPickDialogHandles20001NoNetwork20002And20003() throws Exception {
        // Each case is code, token to store, and the expected "toast token locationId address
        // isLogin finishing nextActivity" line; 20002 and 20003 clear the stored login and open
        // LoginActivity, while 20001 and the network case keep everything.
        String[][] cases = {{"20001", null, "未登录 null 1 阳光小区 true false null"},
            {"20002", "bogus", "请重新登陆 null null null false true .activity.LoginActivity"},
            {"20003", null, "请重新登陆 null null null false true .activity.LoginActivity"},
            {"net", "x", "网络错误！ x 1 阳光小区 true false null"}};
        for (String[] c : cases) {
            token = c[1];
            if (c[0].equals("net")) {
                // Port 1 on localhost; this case expects the network-error toast.
                System.setProperty("base.url", "http://127.0.0.1:1");
            } else if (c[0].equals("20003")) { // a server whose tokens expire at once
                ProcessBuilder server = new ProcessBuilder("python3", "stubs/server/server.py", "--port", "0");
                // TOKEN_TTL 0 makes the tokens this server issues expire at once; port 0 lets the
                // system choose the port.
                server.environment().put("TOKEN_TTL", "0");
                expiring = server.start();
                System.setProperty("base.url", "http://127.0.0.1:"
                        + new BufferedReader(new InputStreamReader(expiring.getInputStream())).readLine().substring(13));
                token = login();
            }
            // Only the first six fields are tried; sex is left out.
            for (int i = 0; i < 6; i++) {
                store(token);
                // A logout finishes the form, so a new one is opened; store runs every round to
                // restore what a logout cleared.
                if (i == 0 || form.isFinishing()) {
                    // The posted parents let the build, unit, floor and door dialogs open without
                    // the choose-parent toasts.
                    openWithParents();
                }
                int before = shownToastCount();
                Backend.waitFor(() -> true);
                form.findViewById(PICKS[i]).performClick();
                // Counting toasts first lets the wait end on the toast this click raises.
                Backend.waitFor(() -> shownToastCount() > before);
                Intent next = shadowOf(form).getNextStartedActivity();
                assertEquals(c[0] + " " + i, c[2], getTextOfLatestToast() + " " + sp.getString("ACCESS_TOKEN") + " "
                        + sp.getString("LOCATION_ID") + " " + sp.getString("LOCATION_ADRESS") + " " + sp.getBoolean("IS_LOGIN")
                        + " " + form.isFinishing() + " " + (next == null ? null : next.getComponent().getShortClassName()));
            }
        }
    }

    @Test
    public void pickDialogClosedBeforeA20002AnswerStillLogsOut() throws Exception {
        for (int i = 0; i < 6; i++) {
            store("bogus");
            openWithParents();
            int before = shownToastCount();
            Backend.waitFor(() -> true);
            form.findViewById(PICKS[i]).performClick();
            form.getSupportFragmentManager().executePendingTransactions();
            ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("")).dismiss();
            form.getSupportFragmentManager().executePendingTransactions();
            Backend.waitFor(() -> shownToastCount() > before);
            assertEquals("" + i, "请重新登陆 null false", getTextOfLatestToast() + " " + sp.getString("ACCESS_TOKEN")
                    + " " + sp.getBoolean("IS_LOGIN"));
        }
    }

    private void openWithParents() {
        open();
        // Posting these events stands in for picking house, building and unit.
        EventBusUtil.postUserLocationBean("1", "阳光小区");
        EventBusUtil.postUserBuildBean("1", "1栋");
        EventBusUtil.postHouseUnitBean("1", "1单元");
    }

    /** Returns the rows ("*" = green) and picks one. */
    private String pick(int field, int row) throws Exception {
        Backend.waitFor(() -> true);
        form.findViewById(field).performClick();
        // Waits until a dialog is showing and its rows have loaded.
        Backend.waitFor(() -> dialogList() != null && dialogList().getCount() > 0);
        ListView list = dialogList();
        int green = form.getResources().getColor(R.color.app_main_real_color);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            // Row views come from the adapter, so their text colour can be compared with the
            // highlight colour.
            TextView rowView = (TextView) list.getAdapter().getView(i, null, list);
            rows.append(rowView.getCurrentTextColor() == green ? "*" : "").append(rowView.getText()).append(' ');
        }
        // Row index doubles as the item id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // Choosing a row closes the dialog; the next pick needs it gone.
        Backend.waitFor(() -> dialogList() == null);
        return rows.toString();
    }

    /**
     * Returns the content of the first dialog fragment still attached and not being removed, or
     * null when none is open.
     */
    private ListView dialogList() {
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && !f.isRemoving()) {
                return (ListView) f.getView();
            }
        }
        return null;
    }

    private void click(int view, String toast) throws Exception {
        Backend.waitFor(() -> true);
        form.findViewById(view).performClick();
        // The toast is read right after the click, so it must be raised without waiting for a
        // request.
        assertEquals(toast, getTextOfLatestToast());
        Backend.waitFor(() -> true);
        assertNull(dialogList());
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private String shown(int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(((TextView) form.findViewById(id)).getText()).append(' ');
        }
        return s.toString();
    }

    private void open() {
        // setup runs the activity through create, start and resume.
        form = Robolectric.buildActivity(UserCardActivity.class).setup().get();
    }

    /**
     * Commits the values a logged-in user at location 1 would have.
     */
    private void store(String token) {
        sp.putString("ACCESS_TOKEN", token);
        sp.putBoolean("IS_LOGIN", true);
        sp.putString("LOCATION_ID", "1");
        sp.putString("LOCATION_ADRESS", "阳光小区");
        sp.commit();
    }

    private String login() throws Exception {
        // Fixed test account credentials.
        LoginBean b = this.<LoginBean>answer(cb -> NetWork.newInstance().login("13800000000", "123456", cb));
        store(b.getContent().getAccessToken());
        return b.getContent().getAccessToken();
    }

    private HouseCardBean holders() throws Exception {
        return answer(cb -> NetWork.newInstance().getHouseCardList(token, 10, 1, "", cb));
    }

    /**
     * Turns a callback call into a blocking result: the first response body is returned, which can
     * be null for an error response, and failures add nothing, leaving the wait to decide.
     */
    private <T> T answer(Consumer<Callback<T>> request) throws Exception {
        List<T> got = new ArrayList<>();
        request.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                got.add(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
            }
        });
        Backend.waitFor(() -> !got.isEmpty());
        return got.get(0);
    }
}
