/*
 * Sends a click to one of three map-control methods on a GenericMapFragment, chosen by the index
 * given at construction. Index 0 centers on a point, 1 centers on the location, and the view
 * argument is ignored.
 */
package com.is.android.views.base.fragments;

import android.view.View;

public final class GenericMapFragmentClickListener implements View.OnClickListener {

    public final int index;
    public final GenericMapFragment fragment;

    public GenericMapFragmentClickListener(GenericMapFragment genericMapFragment, int index) {
        this.index = index;
        this.fragment = genericMapFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.fragment.centerToPointPressed();
                return;
            case 1:
                this.fragment.centerToLocationPressed();
                return;
            // Every index other than 0 and 1, including negative ones, ends here and calls
            // satellitePressed.
            default:
                this.fragment.satellitePressed();
                return;
        }
    }
}
