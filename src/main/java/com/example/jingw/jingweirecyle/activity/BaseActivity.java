/*
 * Gives every screen one startup order: set the window flag, inflate the layout, bind its views,
 * join the default event bus if asked, then call the subclass's create. On destroy it runs the
 * same steps in reverse, leaving the bus before the views are unbound. Subclasses supply the
 * layout and the choices through four hooks. They share onRefused for requests the server turns
 * down.
 */
package com.example.jingw.jingweirecyle.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sets the layout, binds its views and, when asked, joins the event bus. Subclasses receive
 * events by overriding onEvent.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Kept from onCreate so onDestroy can release the bindings made there.
     */
    private Unbinder unbinder;

    protected abstract int getContentView();

    protected abstract void create(@Nullable Bundle savedInstanceState);

    protected abstract boolean isTranslateBar();

    /**
     * Read in both onCreate and onDestroy, so it must give the same answer each time or the bus
     * would be joined without being left.
     */
    protected abstract boolean isNeedEventBus();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTranslateBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(getContentView());
        // Views are bound before joining the bus and before create, so any handler or setup code
        // that reads a bound field finds it set.
        unbinder = ButterKnife.bind(this);
        if (isNeedEventBus()) {
            // The bus needs at least one subscriber method on a registered class; the onEvent
            // below supplies it for every subclass.
            EventBus.getDefault().register(this);
        }
        // Runs last, after views and bus are ready.
        create(savedInstanceState);
    }

    /**
     * Answers a request the server refused: 20001 toasts, 20002/20003 clear the login and the
     * location, open the login screen and close this one, any other code toasts the server's
     * message.
     */
    protected void onRefused(String code, String msg) {
        // The code is compared as a string, so a server code sent as "20002" matches but any other
        // spelling falls to default.
        switch (code) {
            case "20001":
                ToastUtil.showShortToast("未登录");
                break;
            case "20002":
            case "20003":
                ToastUtil.showShortToast("请重新登陆");
                SpUtils spUtils = new SpUtils(this);
                spUtils.putBoolean("IS_LOGIN", false);
                // The token and location keys are written as null and committed together with the
                // login flag in one commit.
                spUtils.putString("ACCESS_TOKEN", null);
                spUtils.putString("LOCATION_ID", null);
                spUtils.putString("LOCATION_ADRESS", null);
                spUtils.commit();
                // The login screen is started before this one finishes, so the user lands on it at
                // once.
                IntentUtil.startActivityWithoutParam(this, LoginActivity.class);
                finish();
                break;
            default:
                ToastUtil.showShortToast(msg);
                break;
        }
    }

    /**
     * Subscribed to Object, so with the bus's default event inheritance it receives every event
     * posted on the default bus, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
    }

    @Override
    protected void onDestroy() {
        // Leaving the bus first means no event can reach a handler after unbind has cleared its
        // views.
        if (isNeedEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
