/*
 * Wraps the private "jingwei" preferences file with one editor made up front, so each put waits on
 * that editor until commit writes them all.
 */
package com.example.jingw.jingweirecyle.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings file. Puts are kept until commit.
 */
public class SpUtils {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public SpUtils(Context context) {
        sp = context.getSharedPreferences("jingwei", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * Returns null for a missing key; getBoolean returns false for one.
     */
    public String getString(String key) {
        return sp.getString(key, null);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    /**
     * Writes synchronously on the calling thread.
     */
    public void commit() {
        editor.commit();
    }
}
