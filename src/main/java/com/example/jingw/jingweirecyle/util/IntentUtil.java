/*
 * Starts an activity by class with no extras. The View overload uses the view's context, and both
 * overloads end in startActivity on that context.
 */
package com.example.jingw.jingweirecyle.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class IntentUtil {

    public static void startActivityWithoutParam(View view, Class<?> cls) {
        startActivityWithoutParam(view.getContext(), cls);
    }

    public static void startActivityWithoutParam(Context context, Class<?> cls) {
        startActivity(context, new Intent(context, cls));
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
