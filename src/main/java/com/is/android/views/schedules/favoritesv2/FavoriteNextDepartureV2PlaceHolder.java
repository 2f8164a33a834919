/*
 * Shows the empty state for the favorites next-departures screen. Each of the three standard view
 * constructors inflates a layout into this ConstraintLayout, and the layout depends on the current
 * network.
 */
package com.is.android.views.schedules.favoritesv2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.is.android.R;
import com.is.android.domain.network.NetworkIds;

public class FavoriteNextDepartureV2PlaceHolder extends ConstraintLayout {

    public FavoriteNextDepartureV2PlaceHolder(Context context) {
        super(context);
        init(context);
    }

    public FavoriteNextDepartureV2PlaceHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FavoriteNextDepartureV2PlaceHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int getLayoutId() {
        // The Stif network gets its own empty-state layout, and every other network shares the
        // default one.
        if (NetworkIds.isStif()) {
            return R.layout.favorite_next_departures_no_favorites_stif_layout;
        } else {
            return R.layout.favorite_next_departures_no_favorites_layout;
        }
    }

    public void init(Context context) {
        // Passing this as the root attaches the inflated views directly as children of the
        // placeholder.
        View.inflate(context, getLayoutId(), this);
    }
}
