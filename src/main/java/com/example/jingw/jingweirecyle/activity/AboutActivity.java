/*
 * Shows a screen with two Bezier views, s1 and s2, and lets the fir and sec buttons switch which
 * one is visible. getContentView supplies the layout, and both flag methods return false.
 */
package com.example.jingw.jingweirecyle.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.view.SecondBezierView;
import com.example.jingw.jingweirecyle.view.ThirdBezierView;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.s1)
    SecondBezierView s1;
    @BindView(R.id.s2)
    ThirdBezierView s2;

    @Override
    protected int getContentView() {
        return R.layout.activity_about;
    }

    /**
     * Nothing is set up here, so s1 and s2 keep the visibility the layout gives them until a
     * button is clicked.
     */
    @Override
    protected void create(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    /**
     * The hidden view is set to GONE rather than INVISIBLE, so it takes no layout space. A click
     * on thr matches no case and changes nothing.
     */
    @OnClick({R.id.fir, R.id.sec, R.id.thr})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.fir:
                s1.setVisibility(View.VISIBLE);
                s2.setVisibility(View.GONE);
                break;
            case R.id.sec:
                s1.setVisibility(View.GONE);
                s2.setVisibility(View.VISIBLE);
                break;
        }
    }
}
