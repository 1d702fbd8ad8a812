/*
 * Shows only a toolbar titled 发袋机放货; back closes it.
 */
package com.example.jingw.jingweirecyle.activity;

/**
 * 发袋机放货
 */
public class PostDeveiceActivity extends BaseTitleActivity {

    @Override
    protected String getTitleText() {
        return "发袋机放货";
    }
}
