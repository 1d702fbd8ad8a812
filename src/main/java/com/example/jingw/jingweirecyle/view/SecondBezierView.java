package com.example.jingw.jingweirecyle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.example.jingw.jingweirecyle.R;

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
        mPaint.setColor(getResources().getColor(R.color.app_main_real_color));
    }

    /**
     * Sets the curve into the reset path.
     */
    protected void curve(Path path, float width, float height) {
        path.moveTo(0, height * 0.8f);
        path.quadTo(width / 2, 0, width, height * 0.8f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        curve(mPath, getWidth(), getHeight());
        canvas.drawPath(mPath, mPaint);
    }
}
