/*
 * A click listener bound to an OngoingTicketsFragment that, on click, forwards the fragment and
 * the clicked view to one of four static layout handlers picked by type. Type 0 selects the
 * driving licence handler, 1 the stadium ticket handler, 2 the guest correspondence handler, and
 * any other value the paper ticket handler.
 */
package ongoing;

import android.view.View;

import com.calberio.android.eticketing.ui.ongoing.OngoingTicketsFragment;

public final class OngoingTicketsClickListener implements View.OnClickListener {
    public final OngoingTicketsFragment ongoingTicketsFragment;
    // Selects which click callback this listener forwards to.
    public final int type;

    public OngoingTicketsClickListener(OngoingTicketsFragment ongoingTicketsFragment, int type) {
        this.type = type;
        this.ongoingTicketsFragment = ongoingTicketsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OngoingTicketsFragment ongoingTicketsFragment = this.ongoingTicketsFragment;
        // Because default catches every unmatched value, the paper-ticket handler runs for 3 and
        // also for any unexpected type.
        switch (this.type) {
            case 0:
                OngoingTicketsFragment.initDrivingLicenceLayout$lambda$66$lambda$64(ongoingTicketsFragment, view);
                return;
            case 1:
                OngoingTicketsFragment.initStadiumTicketLayout$lambda$74$lambda$71$lambda$70(ongoingTicketsFragment, view);
                return;
            case 2:
                OngoingTicketsFragment.initGuestLayoutCorrespondence$lambda$52$lambda$50(ongoingTicketsFragment, view);
                return;
            default:
                OngoingTicketsFragment.initPaperTicketLayout$lambda$82$lambda$80(ongoingTicketsFragment, view);
                return;
        }
    }
}
