/*
 * Shows only a toolbar titled 废品回收记录; back closes it.
 */
package com.example.jingw.jingweirecyle.activity;

/**
 * 废品回收记录
 */
public class RecoverNotesActivity extends BaseTitleActivity {

    @Override
    protected String getTitleText() {
        return "废品回收记录";
    }
}
