/*
 * Shows a short toast through the application context, so callers need no activity.
 */
package com.example.jingw.jingweirecyle.util;

import android.widget.Toast;

import com.example.jingw.jingweirecyle.App;

public class ToastUtil {

    public static void showShortToast(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
