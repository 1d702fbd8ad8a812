/*
 * Shows only a toolbar titled 发放垃圾袋; back closes it.
 */
package com.example.jingw.jingweirecyle.activity;

/**
 * 发放垃圾袋
 */
public class PostBagActivity extends BaseTitleActivity {

    @Override
    protected String getTitleText() {
        return "发放垃圾袋";
    }
}
