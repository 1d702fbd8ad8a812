package com.example.jingw.jingweirecyle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a cubic (third-order) Bézier curve across its width: an S shape from the left edge to the
 * right edge, with one control point near the top and one near the bottom.
 */
public class ThirdBezierView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public ThirdBezierView(Context context) {
        this(context, null);
    }

    public ThirdBezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        // the app's green
        mPaint.setColor(0xFF2E9E5B);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        mPath.reset();
        mPath.moveTo(0, height / 2);
        mPath.cubicTo(width / 3, 0, width * 2 / 3, height, width, height / 2);
        canvas.drawPath(mPath, mPaint);
    }
}
