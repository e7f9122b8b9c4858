/*
 * Starts an endless animation of a ShimmerTextView's gradientX across twice the view's width, once
 * the view has been laid out.
 */
package com.main.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/**
 * Sweeps the reflection band of a ShimmerTextView across its text, over and over.
 */
public class Shimmer {

    private static final long DURATION = 1500;

    public void start(final ShimmerTextView view) {
        // Posted so the view is laid out and getWidth is no longer 0 when the animation range is
        // set.
        view.post(new Runnable() {
            @Override
            public void run() {
                // Moves gradientX from 0 to twice the width, which carries the band in from the
                // left edge and out past the right.
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "gradientX", 0,
                        view.getWidth() * 2);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setDuration(DURATION);
                animator.start();
            }
        });
    }
}
