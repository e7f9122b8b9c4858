/*
 * Draws the 28 keys of INDEXS from top to bottom in equal rows. A touch's height is turned into
 * one of those keys and reported to the listener, on the press and again on each move, so dragging
 * walks through the keys.
 */
package com.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of the app list's group keys; touching one tells the listener which.
 */
public class LetterIndexView extends View {

    /** The group keys in list order: the recommended group, A to Z, then everything else. */
    public static final String[] INDEXS = {"荐", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
            "#"};

    public interface OnTouchLetterListener {
        void onTouchLetter(String letter);
    }

    private OnTouchLetterListener mListener;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Uses 12 scaled pixels, so the key text follows the user's font size setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each key gets an equal share of the height, and its text baseline sits at the bottom of
        // its row.
        float rowHeight = (float) getHeight() / INDEXS.length;
        for (int i = 0; i < INDEXS.length; i++) {
            canvas.drawText(INDEXS[i], getWidth() / 2f, rowHeight * (i + 1), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Example: on a view 280 px tall each row is 10 px, so y = 35 gives index 3, which is
            // "C".
            int index = (int) (event.getY() / getHeight() * INDEXS.length);
            // Clamped because a drag can leave the view above or below it.
            index = Math.max(0, Math.min(INDEXS.length - 1, index));
            if (mListener != null) {
                mListener.onTouchLetter(INDEXS[index]);
            }
        }
        // Every event is consumed, so the view keeps receiving the moves of a drag.
        return true;
    }
}
