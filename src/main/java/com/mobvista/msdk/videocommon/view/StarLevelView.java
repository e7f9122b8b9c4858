/*
 * Draws a star rating as a horizontal row of ImageViews built in code. The constructors chain down
 * to the three-argument one, which fixes the orientation. initScore then appends one child per
 * star: full stars for the integer part of the score, then a half or white star for the fractional
 * remainder, then white stars for whole missing stars. A call only appends to the children already
 * present, so calling it a second time lengthens the row instead of replacing it.
 */
package com.mobvista.msdk.videocommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mobvista.msdk.base.utils.k;

public class StarLevelView extends LinearLayout {

    /**
     * The two shorter constructors both reach this one, so the row is horizontal however the view
     * is created, including inflation from XML with attrs.
     */
    public StarLevelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOrientation(LinearLayout.HORIZONTAL);
    }

    public StarLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarLevelView(Context context) {
        this(context, null);
    }

    /**
     * Example: 3.0 gives three full stars, then lastScore 20 gives no fraction star and two white
     * stars from the loop.
     */
    public void initScore(double score) {
        // The cast truncates, so 3.7 yields three full stars; the fractional part is handled only
        // through lastScore below.
        int fullStars = (int) score;
        for (int i = 0; i < fullStars; i++) {
            ImageView star = new ImageView(getContext());
            star.setImageResource(k.a(getContext()).b("mobvista_video_common_full_star"));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // The first full star gets no margins. Every later star, including any half or white
            // star added below, gets 5 px on the left and right.
            if (i != 0)
                layoutParams.setMargins(5, 0, 5, 0);
            addView(star, layoutParams);
        }

        // Missing rating up to five stars, in tenths of a star
        int lastScore = (int) (50.0 - 10.0 * score);
        // lastScore is zero or negative for scores of 5 and above, so only full stars are drawn
        // then.
        if (lastScore > 0) {
            // A gap of 1 to 9 tenths adds the fifth star: a half star for a gap of 1 to 4 tenths,
            // as with 4.7, and an empty one for 5 to 9, as with 4.3.
            if (lastScore > 0 && lastScore < 10) {
                if (lastScore > 0 && lastScore < 5) {
                    ImageView halfStar = new ImageView(getContext());
                    halfStar.setImageResource(k.a(getContext()).b("mobvista_video_common_half_star"));
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams1.setMargins(5, 0, 5, 0);
                    addView(halfStar, layoutParams1);
                } else {
                    ImageView emptyStar = new ImageView(getContext());
                    emptyStar.setImageResource(k.a(getContext()).b("mobvista_video_common_full_while_star"));
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams1.setMargins(5, 0, 5, 0);
                    addView(emptyStar, layoutParams1);
                }
            }

            // Counts whole missing stars: 13 gives 1, and 1 to 9 give 0. So the 1-to-9 branch
            // above and this block never both run for one score.
            int emptyStars = lastScore / 10;
            if (emptyStars > 0) {
                // This equals lastScore % 10, because
                // emptyStars * 10 <= lastScore < emptyStars * 10 + 10.
                int last = lastScore % (emptyStars * 10);
                // For 3.7, last is 3, so a half star goes before the loop adds one white star.
                if (last > 0 && last < 5) {
                    ImageView halfStar = new ImageView(getContext());
                    halfStar.setImageResource(k.a(getContext()).b("mobvista_video_common_half_star"));
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams1.setMargins(5, 0, 5, 0);
                    addView(halfStar, layoutParams1);
                } else if (last >= 5 && last <= 9) {
                    ImageView emptyStar = new ImageView(getContext());
                    emptyStar.setImageResource(k.a(getContext()).b("mobvista_video_common_full_while_star"));
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams1.setMargins(5, 0, 5, 0);
                    addView(emptyStar, layoutParams1);
                }

                // Runs after any half or white star for the fraction. For 3.3, lastScore is 17 and
                // last is 7, so the row is three full stars, then one white star from the branch
                // above and one from this loop.
                for (int i = 0; i < emptyStars; i++) {
                    ImageView emptyStar = new ImageView(getContext());
                    emptyStar.setImageResource(k.a(getContext()).b("mobvista_video_common_full_while_star"));
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams1.setMargins(5, 0, 5, 0);
                    addView(emptyStar, layoutParams1);
                }
            }
        }
    }

}
