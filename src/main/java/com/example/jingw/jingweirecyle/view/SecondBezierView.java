package com.example.jingw.jingweirecyle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a quadratic (second-order) Bézier curve across its width: from the left edge to the
 * right edge, pulled up by one control point at the top center.
 */
public class SecondBezierView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public SecondBezierView(Context context) {
        this(context, null);
    }

    public SecondBezierView(Context context, AttributeSet attrs) {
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
        mPath.moveTo(0, height * 0.8f);
        mPath.quadTo(width / 2, 0, width, height * 0.8f);
        canvas.drawPath(mPath, mPaint);
    }
}
