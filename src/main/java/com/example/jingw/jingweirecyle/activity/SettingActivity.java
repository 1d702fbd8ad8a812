/*
 * Shows only a toolbar titled 设置; back closes it.
 */
package com.example.jingw.jingweirecyle.activity;

/**
 * 设置
 */
public class SettingActivity extends BaseTitleActivity {

    @Override
    protected String getTitleText() {
        return "设置";
    }
}
