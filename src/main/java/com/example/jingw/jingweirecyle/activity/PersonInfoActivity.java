/*
 * Shows only a toolbar titled 个人信息; back closes it.
 */
package com.example.jingw.jingweirecyle.activity;

/**
 * 个人信息
 */
public class PersonInfoActivity extends BaseTitleActivity {

    @Override
    protected String getTitleText() {
        return "个人信息";
    }
}
