package com.main.lock;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * A screen that a swipe to the right, over a third of its width, closes.
 */
public class SwipeActivity extends Activity {

    private float mDownX;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP
                && ev.getX() - mDownX > getWindow().getDecorView().getWidth() / 3f) {
            finish();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
