/*
 * Robolectric tests of the card holder list and the weighing screen against the local server
 * Backend runs. setUp logs in through NetWork, stores the returned token where the app reads it,
 * and gives the enabled Bluetooth adapter one paired scale; each test then opens screens, clicks
 * views and lets Backend.waitFor run the main looper until server answers show. Screens are read
 * as the texts of visible TextViews, each followed by a bar.
 */
package com.example.jingw.jingweirecyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.activity.BlueToothWeightActivity;
import com.example.jingw.jingweirecyle.activity.CardUserListActivity;
import com.example.jingw.jingweirecyle.activity.LoginActivity;
import com.example.jingw.jingweirecyle.activity.MainActivity;
import com.example.jingw.jingweirecyle.activity.UserCardActivity;
import com.example.jingw.jingweirecyle.adapter.listview.UserAdapter;
import com.example.jingw.jingweirecyle.adapter.recylerview.HoueCardAdapter;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.HouseCardBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.LoginBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.UserBean;
import com.example.jingw.jingweirecyle.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import in.srain.cube.views.ptr.PtrFrameLayout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** 人员管理 (the paged card-holder list) and 称重 (weighing one holder on a Bluetooth scale). */
@RunWith(RobolectricTestRunner.class)
public class CardHolderTest {
    /**
     * One scale device for all steps; tests feed scale lines through its shadow RFCOMM socket or
     * close that socket to make connecting fail.
     */
    private final BluetoothDevice scale = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");

    @Before
    public void setUp() throws Exception {
        Backend.start();
        final LoginBean[] got = new LoginBean[1];
        NetWork.newInstance().login("13800000000", "123456", new Callback<LoginBean>() {
            public void onResponse(Call<LoginBean> c, Response<LoginBean> r) { got[0] = r.body(); }
            public void onFailure(Call<LoginBean> c, Throwable t) { }
        });
        // Login is asynchronous: waitFor runs the looper until the callback stores the body, and a
        // failed login leaves it null and ends in a timeout.
        Backend.waitFor(() -> got[0] != null);
        token(got[0].getContent().getAccessToken());
        bluetooth(true, scale);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Writes the token and login flag the screens read through SpUtils; a null token is written
     * too, which the rejected-token test uses for the not-logged-in case.
     */
    private static void token(String token) {
        SpUtils sp = new SpUtils(App.getContext());
        sp.putString("ACCESS_TOKEN", token);
        sp.putBoolean("IS_LOGIN", true);
        sp.commit();
    }

    /**
     * Sets the default adapter on or off and replaces its bonded set with exactly the given
     * devices; none given means an empty set.
     */
    private static void bluetooth(boolean on, BluetoothDevice... paired) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Arrays.asList(paired)));
    }

    /**
     * Reaches the list as a user does: the clear tab on the main screen, then the user manager
     * entry once that page shows it, then the started CardUserListActivity, which is ready once
     * its first page of 10 rows is in.
     */
    private static CardUserListActivity openList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_clear_rb).performClick();
        Backend.waitFor(() -> main.findViewById(R.id.user_manager_ll) != null);
        main.findViewById(R.id.user_manager_ll).performClick();
        CardUserListActivity a = Robolectric.buildActivity(CardUserListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The paused clock stands still in a View.post chain: the pull header's Scroller never ends.
        ptr(a).setDurationToClose(0);
        ptr(a).setDurationToCloseHeader(0);
        Backend.waitFor(() -> rows(a) == 10);
        return a;
    }

    private static PtrFrameLayout ptr(Activity a) {
        return (PtrFrameLayout) a.findViewById(R.id.activity_new_detail_ptr);
    }

    private static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.fragment_base_ptr_recycler_recycler_view);
    }

    /**
     * The adapter holds one item beyond the rows, the footer that ends with the end text, so the
     * row count is its item count minus one.
     */
    private static int rows(Activity a) {
        return list(a).getAdapter().getItemCount() - 1;
    }

    /**
     * Unlike the start test's dump this keeps empty texts, so each visible TextView adds a bar
     * even when blank.
     */
    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    private static String text(Activity a, int id) {
        return texts(a.findViewById(id));
    }

    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * A condition that already holds makes waitFor run the looper for one 20 ms step, so work
     * posted by the click runs before the test looks.
     */
    private static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        Backend.waitFor(() -> true);
    }

    private static BlueToothWeightActivity weigh(Intent intent) {
        return Robolectric.buildActivity(BlueToothWeightActivity.class, intent).setup().get();
    }

    /**
     * Tapping the first row only records the intent it starts, so the weighing screen is built
     * from that intent.
     */
    private static BlueToothWeightActivity weighFirstRow(CardUserListActivity l) {
        list(l).getChildAt(0).performClick();
        return weigh(shadowOf(l).getNextStartedActivity());
    }

    /**
     * A holder with id 1 and no other fields, weighed without going through the list.
     */
    private static BlueToothWeightActivity weighHolder1() {
        HouseCardBean.ContentBean bean = new HouseCardBean.ContentBean();
        bean.setId("1");
        return weigh(BlueToothWeightActivity.getIntent(App.getContext(), bean));
    }

    @Test
    public void listLoadsPagesOfCardHoldersAndMoreAtTheEnd() throws Exception {
        CardUserListActivity a = openList();
        assertEquals("王秀英|户主|手机号：13501234567|卡号：JW20240001|阳光小区1栋1单元101室|",
                texts(list(a).getChildAt(0)));
        // Each scroll to the bottom loads one more page: 20 rows after the second page, 23 after
        // the third, which is short.
        for (int expected : new int[]{20, 23}) {
            list(a).scrollBy(0, 100000);
            Backend.waitFor(() -> rows(a) == expected);
        }
        // One more bottom scroll after the short page gets nothing further; the footer shows the
        // end text and the count stays 23.
        list(a).scrollBy(0, 100000);
        Backend.waitFor(() -> texts(list(a)).endsWith("没有更多了|"));
        assertEquals(23, rows(a));

        // The new first page lands while the list stands at its end; it scrolls the moment after.
        ptr(a).autoRefresh();
        // Runs queued tasks one at a time rather than idling the clock, stopping at 10 rows or
        // after ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (rows(a) != 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        list(a).scrollBy(0, -100000);
        Backend.waitFor(() -> true);
        assertEquals("王秀英|户主|手机号：13501234567|卡号：JW20240001|阳光小区1栋1单元101室|",
                texts(list(a).getChildAt(0)));
    }

    @Test
    public void searchFiltersByKeyAndToolbarClosesOrAdds() throws Exception {
        CardUserListActivity a = openList();
        // Each pair is a search key and the expected row count: a name, an empty key giving a full
        // first page, part of a card number, and a key with no match, where the loading layout
        // shows its no-data text instead of rows.
        for (String[] c : new String[][]{{"李建国", "1"}, {"", "10"}, {"JW2024002", "4"}, {"无此人", "0"}}) {
            ((TextView) a.findViewById(R.id.card_search_et)).setText(c[0]);
            click(a, R.id.card_search_btn);
            Backend.waitFor(() -> c[1].equals("0") ? text(a, R.id.new_base_loading_layout).equals("暂无数据|")
                    : rows(a) == Integer.parseInt(c[1]));
        }
        // The add button starts UserCardActivity; the back button finishes the list.
        click(a, R.id.toolbar_add);
        assertEquals(UserCardActivity.class.getName(), next(a));
        click(a, R.id.toolbar_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void rejectedTokenClearsLoginAndOpensLogin() throws Exception {
        // A token the server rejects and a missing token both end on the login screen, each with
        // its own toast, and both clear the stored login state.
        for (String token : new String[]{"bogus", null}) {
            token(token);
            CardUserListActivity a = Robolectric.buildActivity(CardUserListActivity.class).setup().get();
            Backend.waitFor(a::isFinishing);
            assertEquals(token == null ? "未登录" : "请重新登陆", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), next(a));
            SpUtils sp = new SpUtils(App.getContext());
            assertFalse(sp.getBoolean("IS_LOGIN"));
            assertNull(sp.getString("ACCESS_TOKEN"));
        }
    }

    @Test
    public void rowOpensWeighingWhereTheScaleWeightEarnsPoints() throws Exception {
        SpUtils sp = new SpUtils(App.getContext());
        // Saved before the screen opens; the weighing screen shows it at the right end of its
        // toolbar.
        sp.putString("LOCATION_ADRESS", "绿洲花园");
        sp.commit();
        CardUserListActivity l = openList();
        BlueToothWeightActivity w = weighFirstRow(l);
        assertEquals("阳光小区|JW20240001|王秀英|阳光小区1栋1单元101室|12|", text(w, R.id.village_tv)
                + text(w, R.id.card_number_tv) + text(w, R.id.user_name_tv) + text(w, R.id.location_tv)
                + text(w, R.id.user_point_tv));
        // The house name stands at the bar's right end, clear of the back arrow.
        View loc = w.findViewById(R.id.toolbar_loc);
        assertEquals("绿洲花园|", text(w, R.id.toolbar_loc));
        assertTrue(loc.getLeft() >= w.findViewById(R.id.toolbar_back).getRight());
        assertEquals(((View) loc.getParent()).getWidth(), loc.getRight());
        click(w, R.id.conect_blue_btn);
        // Feeds lines shaped like the scale's output into the socket; the weight field follows the
        // value in the latest line.
        OutputStream feed = shadowOf(scale.createRfcommSocketToServiceRecord(UUID.randomUUID())).getInputStreamFeeder();
        for (String kg : new String[]{"0.80", "1.37"}) {
            feed.write(("ST,GS,+  " + kg + "kg\n").getBytes());
            Backend.waitFor(() -> text(w, R.id.rubbish_weight_et).equals(kg + "|"));
        }
        assertEquals("蓝牙已连接", ShadowToast.getTextOfLatestToast());
        // Submitting 1.37 raises the holder's points from 12 to 26, the 14 points the screen
        // reports for this weighing.
        click(w, R.id.submit_weight_tv);
        Backend.waitFor(() -> text(w, R.id.user_point_tv).equals("26|"));
        assertEquals("本次获得积分：14|", text(w, R.id.accumulate_points_tv));
        click(w, R.id.toolbar_back);
        assertTrue(w.isFinishing());

        // After a refresh the first row carries the new points, and reopening the weighing screen
        // from it starts at 26.
        ptr(l).autoRefresh();
        Backend.waitFor(() -> ((HoueCardAdapter) list(l).getAdapter()).getItem(0).getPoints().equals("26"));
        assertEquals("26|", text(weighFirstRow(l), R.id.user_point_tv));
    }

    @Test
    public void connectingNeedsABluetoothAdapterThatIsOnWithAPairedScale() throws Exception {
        BlueToothWeightActivity w = weighHolder1();
        // Goes through each condition in turn: no Bluetooth support, an adapter that is off (the
        // screen asks the system to enable it), no paired scale, then a scale whose socket is
        // closed so connecting fails.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        click(w, R.id.conect_blue_btn);
        assertEquals("设备不支持蓝牙", ShadowToast.getTextOfLatestToast());

        ShadowBluetoothAdapter.setIsBluetoothSupported(true);
        bluetooth(false, scale);
        click(w, R.id.conect_blue_btn);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE,
                shadowOf(w).getNextStartedActivityForResult().intent.getAction());

        bluetooth(true);
        click(w, R.id.conect_blue_btn);
        assertEquals("未找到已配对的蓝牙秤", ShadowToast.getTextOfLatestToast());

        bluetooth(true, scale);
        scale.createRfcommSocketToServiceRecord(UUID.randomUUID()).close(); // the scale is out of reach
        click(w, R.id.conect_blue_btn);
        Backend.waitFor(() -> "连接失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void submitNeedsAWeightAndReportsServerErrors() throws Exception {
        BlueToothWeightActivity w = weighHolder1();
        // An empty weight is refused on the screen, a weight of 0 gets an error toast after the
        // server answers, and a rejected token on submit clears the token and opens login.
        click(w, R.id.submit_weight_tv);
        assertEquals("请输入重量", ShadowToast.getTextOfLatestToast());

        ((TextView) w.findViewById(R.id.rubbish_weight_et)).setText("0");
        click(w, R.id.submit_weight_tv);
        Backend.waitFor(() -> "重量错误".equals(ShadowToast.getTextOfLatestToast()));

        token("bogus");
        BlueToothWeightActivity w2 = weighHolder1();
        ((TextView) w2.findViewById(R.id.rubbish_weight_et)).setText("1");
        click(w2, R.id.submit_weight_tv);
        Backend.waitFor(w2::isFinishing);
        assertEquals(LoginActivity.class.getName(), next(w2));
        assertNull(new SpUtils(App.getContext()).getString("ACCESS_TOKEN"));
    }

    @Test
    public void userAdapterShowsCardPersonRows() {
        // Two people with numbered fields check the ListView adapter's row and its label prefixes.
        UserBean.ContentBean[] people = {new UserBean.ContentBean(), new UserBean.ContentBean()};
        for (int i = 0; i < 2; i++) {
            people[i].setName("张" + i);
            people[i].setPhone("1380000000" + i);
            people[i].setEntityNo("JW" + i);
            people[i].setIdentityCard("31010119900101000" + i);
        }
        UserAdapter adapter = new UserAdapter(App.getContext(), Arrays.asList(people));
        FrameLayout parent = new FrameLayout(App.getContext());
        View row = adapter.getView(1, null, parent);
        assertEquals("姓名：张1|手机号：13800000001|卡号：JW1|身份证号：310101199001010001|", texts(row));
        // Passing the row back as convertView returns the same view rebound to the first person,
        // so rows are reused.
        assertTrue(row == adapter.getView(0, row, parent));
        assertEquals("姓名：张0|手机号：13800000000|卡号：JW0|身份证号：310101199001010000|", texts(row));
    }
}
