package com.example.jingw.jingweirecyle;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has no Activity at hand.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
