/*
 * Callback receiving the clicked view and the position of the click.
 */
package com.example.jingw.jingweirecyle.impl;

import android.view.View;

public interface MyItemClickListener {
    void onItemClick(View view, int position);
}
