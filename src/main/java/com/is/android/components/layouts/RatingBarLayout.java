package com.is.android.components.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row that holds a user's rating in the profile headers (user_ratingbar); the profile views
 * only show or hide it.
 */
public class RatingBarLayout extends LinearLayout {

    public RatingBarLayout(Context context) {
        super(context);
    }

    public RatingBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
