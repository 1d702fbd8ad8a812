/*
 * Shows only a toolbar whose title comes from the TYPE extra.
 */
package com.example.jingw.jingweirecyle.activity;

import android.content.Intent;

import com.example.jingw.jingweirecyle.App;

/**
 * 废品回收 (type 1) or 以旧换新 (type 2).
 */
public class SelectRecoverTypeActivity extends BaseTitleActivity {

    public static Intent getIntent(int type) {
        // Built from the application context, so callers need no Context of their own.
        Intent intent = new Intent(App.getContext(), SelectRecoverTypeActivity.class);
        intent.putExtra("TYPE", type);
        return intent;
    }

    @Override
    protected String getTitleText() {
        // A missing extra counts as 1; any other value, such as 2 or 5, gives 以旧换新.
        return getIntent().getIntExtra("TYPE", 1) == 1 ? "废品回收" : "以旧换新";
    }
}
