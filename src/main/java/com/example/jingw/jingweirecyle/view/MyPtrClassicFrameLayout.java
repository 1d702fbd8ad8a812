package com.example.jingw.jingweirecyle.view;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The app's pull-to-refresh layout; callers replace its header with a {@link PtrRecoverHeader}.
 */
public class MyPtrClassicFrameLayout extends PtrClassicFrameLayout {
    public MyPtrClassicFrameLayout(Context context) {
        super(context);
    }

    public MyPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
