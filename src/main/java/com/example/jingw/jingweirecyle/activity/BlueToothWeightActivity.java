/*
 * Shows one card holder, fills the weight field from a paired Bluetooth scale or by hand, and
 * submits it. connectScale opens a serial socket on the first paired device, and readScale
 * connects it on a worker thread. That thread parses each text line and posts the number to the
 * main thread. The socket field marks the current connection, and destroyed marks teardown; every
 * post checks both so a replaced or closed connection never touches the screen. submitWeight sends
 * the field's text and shows the points gained against the last known total.
 */
package com.example.jingw.jingweirecyle.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.CardUserBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.HouseCardBean;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 称重: shows one card holder, reads the weight from a paired Bluetooth scale (or by hand) and
 * submits it for points.
 */
public class BlueToothWeightActivity extends BaseActivity {

    /**
     * Extra keys shared by getIntent and create; renaming one means changing both.
     */
    private static final String EXTRA_ID = "ID";
    private static final String EXTRA_HOUSE_NAME = "HOUSE_NAME";
    private static final String EXTRA_ENTITY_NO = "ENTITY_NO";
    private static final String EXTRA_NAME = "NAME";
    private static final String EXTRA_DOOR_ADDRESS = "DOOR_ADDRESS";
    private static final String EXTRA_POINTS = "POINTS";

    /**
     * connectScale returns right after asking to enable Bluetooth, so connecting takes another tap
     * once it is on.
     */
    private static final int REQUEST_ENABLE_BT = 1;

    /**
     * Serial port profile, which Bluetooth scales use to stream their readings.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * The first decimal number of a line, e.g. 1.25 in "ST,GS,+  1.25kg".
     */
    private static final Pattern WEIGHT_PATTERN = Pattern.compile("\\d+(\\.\\d+)?");

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.village_tv)
    TextView villageTv;
    @BindView(R.id.card_number_tv)
    TextView cardNumberTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.rubbish_type_tv)
    TextView rubbishTypeTv;
    @BindView(R.id.rubbish_weight_et)
    EditText rubbishWeightEt;
    @BindView(R.id.conect_blue_btn)
    Button conectBlueBtn;
    @BindView(R.id.blue_weight_ll)
    LinearLayout blueWeightLl;
    @BindView(R.id.accumulate_points_tv)
    TextView accumulatePointsTv;
    @BindView(R.id.submit_weight_tv)
    TextView submitWeightTv;
    @BindView(R.id.user_point_tv)
    TextView userPointTv;
    @BindView(R.id.profile_tabs)
    TabLayout profileTabs;
    @BindView(R.id.profile_viewpager)
    ViewPager profileViewpager;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;

    private String accessToken;
    private String id;
    /**
     * The last total shown; each successful submit computes its gain against it and then replaces
     * it.
     */
    private int points;
    /**
     * Carries results from the reader thread to the main thread; onDestroy drops anything still
     * queued.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // The socket of the current connection; null when none. Only the main thread assigns it.
    private volatile BluetoothSocket socket;
    /**
     * Set first in onDestroy, so a post that slipped into the queue before the callbacks were
     * removed still does nothing.
     */
    private volatile boolean destroyed;

    /**
     * Opens the weighing screen for one card holder.
     */
    public static Intent getIntent(Context context, HouseCardBean.ContentBean bean) {
        Intent intent = new Intent(context, BlueToothWeightActivity.class);
        intent.putExtra(EXTRA_ID, bean.getId());
        intent.putExtra(EXTRA_HOUSE_NAME, bean.getHouseName());
        intent.putExtra(EXTRA_ENTITY_NO, bean.getEntityNo());
        intent.putExtra(EXTRA_NAME, bean.getName());
        intent.putExtra(EXTRA_DOOR_ADDRESS, bean.getDoorAddress());
        intent.putExtra(EXTRA_POINTS, bean.getPoints());
        return intent;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_blue_tooth_weight;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        SpUtils spUtils = new SpUtils(BlueToothWeightActivity.this);
        accessToken = spUtils.getString("ACCESS_TOKEN");
        toolbarTitle.setText("称重");
        toolbarLoc.setText(spUtils.getString("LOCATION_ADRESS"));
        Intent intent = getIntent();
        id = intent.getStringExtra(EXTRA_ID);
        villageTv.setText(intent.getStringExtra(EXTRA_HOUSE_NAME));
        cardNumberTv.setText(intent.getStringExtra(EXTRA_ENTITY_NO));
        userNameTv.setText(intent.getStringExtra(EXTRA_NAME));
        locationTv.setText(intent.getStringExtra(EXTRA_DOOR_ADDRESS));
        // A missing or non-numeric extra shows 0, and "12.8" shows 12.
        points = parsePoints(intent.getStringExtra(EXTRA_POINTS));
        userPointTv.setText(String.valueOf(points));
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    @OnClick({R.id.toolbar_back, R.id.conect_blue_btn, R.id.submit_weight_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.conect_blue_btn:
                connectScale();
                break;
            case R.id.submit_weight_tv:
                submitWeight();
                break;
            default:
                break;
        }
    }

    private void connectScale() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            ToastUtil.showShortToast("设备不支持蓝牙");
            return;
        }
        if (!adapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            return;
        }
        final BluetoothSocket newSocket;
        try {
            // Only devices already paired are tried, and the first one the set yields is used.
            Set<BluetoothDevice> devices = adapter.getBondedDevices();
            if (devices == null || devices.isEmpty()) {
                ToastUtil.showShortToast("未找到已配对的蓝牙秤");
                return;
            }
            BluetoothDevice device = devices.iterator().next();
            // Creating the socket does not connect it; the blocking connect runs on the worker
            // thread.
            newSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            // Discovery is cancelled before connecting because an ongoing scan slows a Bluetooth
            // connection.
            adapter.cancelDiscovery();
        } catch (IOException | SecurityException e) {
            ToastUtil.showShortToast("连接失败");
            return;
        }
        // Closing the old socket makes its reader's blocking read fail. Because the field no
        // longer points at that socket, that reader's failure post then does nothing.
        closeSocket();
        socket = newSocket;
        new Thread(new Runnable() {
            @Override
            public void run() {
                readScale(newSocket);
            }
        }).start();
    }

    /**
     * Runs on the background thread: connects, then posts every weight line until the socket
     * closes. A socket that was replaced or closed on purpose ends silently.
     */
    private void readScale(final BluetoothSocket readSocket) {
        try {
            // Blocks until connected or failed; a failure goes to the catch below.
            readSocket.connect();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed && socket == readSocket) {
                        ToastUtil.showShortToast("蓝牙已连接");
                    }
                }
            });
            // readLine ends a line at \n, \r or \r\n, so a scale that ends readings with either
            // gets one weight per reading.
            BufferedReader reader = new BufferedReader(new InputStreamReader(readSocket.getInputStream(), "US-ASCII"));
            String line;
            // The loop ends when the stream ends; a socket closed by closeSocket throws instead
            // and lands in the catch.
            while ((line = reader.readLine()) != null) {
                final String weight = parseWeight(line);
                // Lines with no digits, such as status lines, are skipped without touching the
                // field.
                if (weight == null) {
                    continue;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The null check covers a post that runs after unbind has cleared the
                        // views.
                        if (!destroyed && socket == readSocket && rubbishWeightEt != null) {
                            rubbishWeightEt.setText(weight);
                            // Puts the cursor after the new text so further typing appends.
                            rubbishWeightEt.setSelection(weight.length());
                        }
                    }
                });
            }
        } catch (IOException | SecurityException e) {
            try {
                // Closing here releases the socket even when the failure came from connect.
                readSocket.close();
            } catch (IOException ignored) {
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed && socket == readSocket) {
                        // Only the current connection clears the field, so a failure from a
                        // replaced socket cannot wipe out a newer one.
                        socket = null;
                        ToastUtil.showShortToast("连接失败");
                    }
                }
            });
        }
    }

    /**
     * Returns the first decimal number of a scale line, or null when it has none.
     */
    private static String parseWeight(String line) {
        Matcher matcher = WEIGHT_PATTERN.matcher(line);
        // For "ST,GS,+  1.25kg" find stops at "1.25"; the sign is not part of the match, and
        // "12kg" gives "12".
        return matcher.find() ? matcher.group() : null;
    }

    private static int parsePoints(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // The cast truncates toward zero, so "-3.5" gives -3.
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void closeSocket() {
        BluetoothSocket old = socket;
        // The field is cleared before closing, so the failing reader sees that it is no longer
        // current.
        socket = null;
        if (old != null) {
            try {
                old.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void submitWeight() {
        // The text is sent as typed; only emptiness is checked here.
        String weight = rubbishWeightEt.getText().toString().trim();
        if (TextUtils.isEmpty(weight)) {
            ToastUtil.showShortToast("请输入重量");
            return;
        }
        NetWork.newInstance().submitWeight(accessToken, id, weight, new Callback<CardUserBean>() {
            @Override
            public void onResponse(Call<CardUserBean> call, Response<CardUserBean> response) {
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        int newPoints = response.body().getContent().getPoints();
                        // With 120 points shown and 135 returned, this shows a gain of 15.
                        accumulatePointsTv.setText("本次获得积分：" + (newPoints - points));
                        userPointTv.setText(String.valueOf(newPoints));
                        points = newPoints;
                    } else {
                        // A refusal goes to onRefused, which may send the user back to login.
                        onRefused(response.body().getCode(), response.body().getMsg());
                    }
                } else {
                    ToastUtil.showShortToast("网络错误！");
                }
            }

            @Override
            public void onFailure(Call<CardUserBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Order matters: flag first, then close so the reader stops, then drop queued posts, then
        // unbind in super.
        destroyed = true;
        closeSocket();
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
