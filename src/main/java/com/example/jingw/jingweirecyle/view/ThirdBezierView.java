package com.example.jingw.jingweirecyle.view;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Draws a cubic (third-order) Bézier curve across its width: an S shape from the left edge to the
 * right edge, with one control point near the top and one near the bottom.
 */
public class ThirdBezierView extends SecondBezierView {

    public ThirdBezierView(Context context) {
        super(context);
    }

    public ThirdBezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void curve(Path path, float width, float height) {
        path.moveTo(0, height / 2);
        path.cubicTo(width / 3, 0, width * 2 / 3, height, width, height / 2);
    }
}
