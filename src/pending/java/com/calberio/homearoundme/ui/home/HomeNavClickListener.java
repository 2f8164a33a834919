/*
 * Routes a click to a home screen handler according to kind, casting the stored NavigationFragment
 * to the type that handler expects.
 */
package com.calberio.homearoundme.ui.home;

import android.view.View;

import com.ncapdevi.fragnav.NavigationFragment;

/* kind 0 targets HomeFragment, any other value HomeBottomSheetFragment. */
public final class HomeNavClickListener implements View.OnClickListener {
    public final int kind;
    public final NavigationFragment fragment;

    public HomeNavClickListener(NavigationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        NavigationFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if kind is 0 but the stored fragment is not a
                // HomeFragment; the same holds for the default branch and HomeBottomSheetFragment.
                HomeFragment$setupHomeButtons$1.handleClick((HomeFragment) fragment, view);
                return;
            default:
                HomeBottomSheetFragment.onButtonClick((HomeBottomSheetFragment) fragment, view);
                return;
        }
    }
}
