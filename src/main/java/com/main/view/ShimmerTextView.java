/*
 * Draws its text with a gradient shader that runs text colour, reflection colour, text colour
 * across one view width. The shader is rebuilt on every size change, and each draw shifts it
 * sideways by gradientX.
 */
package com.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.torteren.call.fast.R;

/**
 * A TextView whose text carries a band of reflectionColor at gradientX, which Shimmer moves.
 */
public class ShimmerTextView extends TextView {

    private int mReflectionColor;
    private float mGradientX;
    private LinearGradient mGradient;
    private Matrix mMatrix = new Matrix();

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShimmerView);
        // Falls back to opaque white when the layout sets no reflectionColor.
        mReflectionColor = a.getColor(R.styleable.ShimmerView_reflectionColor, 0xFFFFFFFF);
        a.recycle();
    }

    public void setGradientX(float gradientX) {
        mGradientX = gradientX;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int textColor = getCurrentTextColor();
        // The gradient spans -w to 0. At gradientX 0 the band sits left of the text; at w the
        // reflection colour lands at x = w/2; at 2w the band has passed the right edge.
        mGradient = new LinearGradient(-w, 0, 0, 0,
                new int[]{textColor, mReflectionColor, textColor},
                new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
        // CLAMP fills everything outside the span with the text colour, so the text reads normally
        // wherever the band is not.
        getPaint().setShader(mGradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The gradient stays null until the first size change, so earlier draws skip the shift.
        if (mGradient != null) {
            mMatrix.setTranslate(mGradientX, 0);
            mGradient.setLocalMatrix(mMatrix);
        }
        super.onDraw(canvas);
    }
}
