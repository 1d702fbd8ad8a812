/*
 * Shows only a toolbar titled 以旧换新记录; back closes it.
 */
package com.example.jingw.jingweirecyle.activity;

/**
 * 以旧换新记录
 */
public class ExchangeRecordActivity extends BaseTitleActivity {

    @Override
    protected String getTitleText() {
        return "以旧换新记录";
    }
}
