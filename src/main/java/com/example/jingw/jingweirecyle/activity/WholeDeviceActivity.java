/*
 * A screen whose only own behaviour is its fixed title text.
 */
package com.example.jingw.jingweirecyle.activity;

/**
 * 一体机放货
 */
public class WholeDeviceActivity extends BaseTitleActivity {

    @Override
    protected String getTitleText() {
        return "一体机放货";
    }
}
