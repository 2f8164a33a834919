/*
 * A click listener bound to an ODSelectorFragment that, on click, calls one of three static
 * listener handlers of that fragment with the fragment and the clicked view. Types 0 and 1 pick
 * the first two handlers, and any other value picks the third.
 */
package obrimex;

import android.view.View;

import com.calberio.android.eticketing.ui.od.ODSelectorFragment;

public final class ODSelectorClickListener implements View.OnClickListener {
    public final ODSelectorFragment oDSelectorFragment;
    // Selects which click callback this listener forwards to.
    public final int type;

    public ODSelectorClickListener(ODSelectorFragment oDSelectorFragment, int type) {
        this.type = type;
        this.oDSelectorFragment = oDSelectorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ODSelectorFragment oDSelectorFragment = this.oDSelectorFragment;
        // Negative and out-of-range types all land in default.
        switch (this.type) {
            case 0:
                ODSelectorFragment.initListeners$lambda$0(oDSelectorFragment, view);
                return;
            case 1:
                ODSelectorFragment.initListeners$lambda$1(oDSelectorFragment, view);
                return;
            default:
                ODSelectorFragment.initListeners$lambda$2(oDSelectorFragment, view);
                return;
        }
    }
}
