/*
 * Covers AboutActivity and the screens that show only a titled toolbar. On AboutActivity, two
 * buttons switch between two curve views, and each curve's path must span the view's full width.
 * Every other screen in a table must show its expected title and finish when its back arrow is
 * tapped. setUp only resets static state through Backend.resetStatics; no server is started.
 */
package com.example.jingw.jingweirecyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 关于 with its two Bézier curves, and the screens that show only a titled toolbar. */
@RunWith(RobolectricTestRunner.class)
public class SimpleScreensTest {

    @Before
    public void setUp() throws Exception {
        Backend.resetStatics();
    }

    @Test
    public void aboutSwitchesBetweenCurvesAndEachViewDrawsItsCurve() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View s1 = about.findViewById(R.id.s1);
        View s2 = about.findViewById(R.id.s2);
        // The sec button shows s2 and hides s1; fir reverses that.
        about.findViewById(R.id.sec).performClick();
        assertEquals(View.GONE, s1.getVisibility());
        assertEquals(View.VISIBLE, s2.getVisibility());
        // Runs work posted by the first click before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        about.findViewById(R.id.fir).performClick();
        assertEquals(View.VISIBLE, s1.getVisibility());
        assertEquals(View.GONE, s2.getVisibility());

        for (View curve : new View[]{s1, s2}) {
            // Lays out each view at 300 by 200, so its drawing has a size to span.
            curve.layout(0, 0, 300, 200);
            final RectF bounds = new RectF();
            // This canvas subclass records the bounds of the path handed to drawPath instead of
            // drawing it; if drawPath is called more than once, the last path's bounds are what
            // remain.
            curve.draw(new Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawPath(Path path, Paint paint) {
                    path.computeBounds(bounds, true);
                }
            });
            // The curve spans the view from the left edge to the right edge.
            assertEquals(0f, bounds.left, 0.5f);
            assertEquals(300f, bounds.right, 0.5f);
            // A height above zero shows the path is a curve and not a flat line.
            assertTrue(bounds.height() > 0);
        }
    }

    @Test
    public void titledScreensShowTitleAndBackArrowClosesThem() {
        // Each row pairs an activity class with the title its toolbar must show.
        Object[][] screens = {
                {PostDeveiceActivity.class, "发袋机放货"}, {ExchangeDeviceActivity.class, "兑换机放货"},
                {WholeDeviceActivity.class, "一体机放货"}, {CheckSelectActivity.class, "干湿垃圾巡检"},
                {EnvironmenProtectDeviceActivity.class, "环保设备巡检"}, {SelectRecoverTypeActivity.class, "废品回收"},
                {RecoverNotesActivity.class, "废品回收记录"}, {ExchangeRecordActivity.class, "以旧换新记录"},
                {PostBagActivity.class, "发放垃圾袋"}, {PersonInfoActivity.class, "个人信息"},
                {SettingActivity.class, "设置"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            Activity activity = Robolectric.buildActivity(type, new Intent(App.getContext(), type)).setup().get();
            TextView title = activity.findViewById(R.id.toolbar_title);
            assertEquals(screen[1], title.getText().toString());
            assertFalse(activity.isFinishing());
            activity.findViewById(R.id.toolbar_back).performClick();
            // Lets the back click finish its work before isFinishing is checked.
            shadowOf(Looper.getMainLooper()).idle();
            // The message names the screen that failed to close.
            assertTrue(type.getSimpleName(), activity.isFinishing());
        }
    }
}
