/*
 * Draws a battery: a white outline with a cap on its right side, and inside it a bar in the chosen
 * colour whose length is the percent given to setPower.
 */
package com.main.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A battery outline filled to the given percent in the given colour.
 */
public class BatteryView extends View {

    private int mPower;
    private int mColor = Color.GREEN;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPower(int power) {
        // Clamped to 0 to 100, so 130 draws a full bar and -5 an empty one.
        mPower = Math.max(0, Math.min(100, power));
        invalidate();
    }

    public void setPower(int power, int color) {
        mColor = color;
        setPower(power);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sizes are fractions of the view: at 200 by 100 px the stroke is 5 px and the cap 10 px
        // wide, so the body ends at 190.
        float stroke = getHeight() / 20f;
        float capWidth = getWidth() / 20f;
        float bodyRight = getWidth() - capWidth;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.WHITE);
        // Inset by half the stroke so the whole outline falls inside the view.
        canvas.drawRect(stroke / 2, stroke / 2, bodyRight - stroke / 2, getHeight() - stroke / 2,
                mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bodyRight, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, mPaint);
        mPaint.setColor(mColor);
        // The bar keeps a gap of two strokes from the outline's edge; at 200 by 100 px and 50
        // percent it runs from x 10 to 10 + 170 * 0.5 = 95.
        float inner = stroke * 2;
        canvas.drawRect(inner, inner, inner + (bodyRight - 2 * inner) * mPower / 100f,
                getHeight() - inner, mPaint);
    }
}
