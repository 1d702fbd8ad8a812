/*
 * Shows only a toolbar titled 环保设备巡检; back closes it.
 */
package com.example.jingw.jingweirecyle.activity;

/**
 * 环保设备巡检
 */
public class EnvironmenProtectDeviceActivity extends BaseTitleActivity {

    @Override
    protected String getTitleText() {
        return "环保设备巡检";
    }
}
