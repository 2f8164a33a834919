/*
 * Routes a menu item click to a static handler on either the lines screen or the stops screen,
 * using the stored fragment and the fixed kind. The handler's boolean result becomes the click
 * result.
 */
package com.is.android.views.schedules.lines.v2;

import android.view.MenuItem;

import com.is.android.views.schedules.stops.v2.StopsFragment;
import com.ncapdevi.fragnav.NavigationFragment;

// Shared menu item listener: kind 0 dispatches to LinesFragment, any other kind to StopsFragment
public final class FragmentMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final NavigationFragment fragment;

    public FragmentMenuItemListener(NavigationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                // The cast must match kind: kind 0 with a fragment that is not a LinesFragment, or
                // any other kind with a fragment that is not a StopsFragment, throws
                // ClassCastException at click time.
                return LinesFragment.onQrCodeMenuItemClick((LinesFragment) this.fragment, menuItem);
            default:
                return StopsFragment.startQrScan((StopsFragment) this.fragment, menuItem);
        }
    }
}
