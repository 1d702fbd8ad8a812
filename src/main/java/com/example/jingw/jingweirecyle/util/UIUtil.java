/*
 * Inflates a layout with no parent, so the root's XML layout params are ignored.
 */
package com.example.jingw.jingweirecyle.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class UIUtil {

    public static View inflate(int layoutId, Context context) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
