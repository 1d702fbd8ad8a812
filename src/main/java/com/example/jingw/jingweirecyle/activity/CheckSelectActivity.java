/*
 * Shows only a toolbar titled 干湿垃圾巡检; back closes it.
 */
package com.example.jingw.jingweirecyle.activity;

/**
 * 干湿垃圾巡检
 */
public class CheckSelectActivity extends BaseTitleActivity {

    @Override
    protected String getTitleText() {
        return "干湿垃圾巡检";
    }
}
