/*
 * Shows only a toolbar titled 兑换机放货; back closes it.
 */
package com.example.jingw.jingweirecyle.activity;

/**
 * 兑换机放货
 */
public class ExchangeDeviceActivity extends BaseTitleActivity {

    @Override
    protected String getTitleText() {
        return "兑换机放货";
    }
}
