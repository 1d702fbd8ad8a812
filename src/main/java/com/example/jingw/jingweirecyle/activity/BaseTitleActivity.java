/*
 * Shows a screen that is only a toolbar with a title, for subclasses that just name themselves.
 * The shared layout and binding supply the title and the back arrow, and the subclass gives only
 * the text.
 */
package com.example.jingw.jingweirecyle.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;

/**
 * A screen that shows only the toolbar with its title; the back arrow closes it.
 */
public abstract class BaseTitleActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    protected abstract String getTitleText();

    @Override
    protected int getContentView() {
        // Every subclass gets the same layout, which must contain toolbar_title and toolbar_back.
        return R.layout.activity_title;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        // Runs after binding, so toolbarTitle is already set.
        toolbarTitle.setText(getTitleText());
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    @OnClick(R.id.toolbar_back)
    public void OnClick(View view) {
        // The back arrow is the only click bound, and it ends the screen.
        finish();
    }
}
