/*
 * A click listener bound to a ProximityV2SearchDelegate that, on each click, calls one of four
 * static event-listener handlers of that delegate with the delegate and the clicked view. The type
 * set at construction fixes the handler: 0, 1 and 2 each map to their own handler, and any other
 * value falls to the fourth.
 */
package search;

import android.view.View;

import com.calberio.homearoundme.ui.home.search.ProximityV2SearchDelegate;

public final class ProximityV2SearchClickListener implements View.OnClickListener {
    public final ProximityV2SearchDelegate proximityV2SearchDelegate;
    // Selects which click callback this listener forwards to.
    public final int type;

    public ProximityV2SearchClickListener(ProximityV2SearchDelegate proximityV2SearchDelegate, int type) {
        this.type = type;
        this.proximityV2SearchDelegate = proximityV2SearchDelegate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProximityV2SearchDelegate proximityV2SearchDelegate = this.proximityV2SearchDelegate;
        // Type 2 calls setEventListeners$lambda$13 and the default calls
        // setEventListeners$lambda$12, so the case order does not follow the handler suffix order.
        switch (this.type) {
            case 0:
                ProximityV2SearchDelegate.setEventListeners$lambda$6(proximityV2SearchDelegate, view);
                return;
            case 1:
                ProximityV2SearchDelegate.setEventListeners$lambda$15$lambda$10$lambda$9(proximityV2SearchDelegate, view);
                return;
            case 2:
                ProximityV2SearchDelegate.setEventListeners$lambda$13(proximityV2SearchDelegate, view);
                return;
            default:
                ProximityV2SearchDelegate.setEventListeners$lambda$12(proximityV2SearchDelegate, view);
                return;
        }
    }
}
