/*
 * Sends a click to one of three map-control methods on a GenericLegacyMapFragment, chosen by the
 * index given at construction: 0 calls centerToPointPressed and 1 calls centerToLocationPressed.
 * The clicked view itself is not passed on.
 */
package com.is.android.views.base.fragments;

import android.view.View;

public final class GenericLegacyMapFragmentClickListener implements View.OnClickListener {

    public final int index;
    public final GenericLegacyMapFragment fragment;

    public GenericLegacyMapFragmentClickListener(GenericLegacyMapFragment genericLegacyMapFragment, int index) {
        this.index = index;
        this.fragment = genericLegacyMapFragment;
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
            // Every index other than 0 and 1 falls through to satellitePressed, so an unexpected
            // index never throws.
            default:
                this.fragment.satellitePressed();
                return;
        }
    }
}
