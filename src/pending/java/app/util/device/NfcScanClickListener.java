/*
 * Click listener bound to a ScanNfcTicketingFragment that routes each click, with the clicked
 * view, to one of two static fragment handlers: kind 0 to onPrimaryClick, any other kind to
 * onSecondaryClick.
 */
package app.util.device;

import android.view.View;

import com.calberio.mticket.nfc.ui.ScanNfcTicketingFragment;

public final class NfcScanClickListener implements View.OnClickListener {
        public final int kind;
        public final ScanNfcTicketingFragment fragment;

        public NfcScanClickListener(ScanNfcTicketingFragment scanNfcTicketingFragment, int kind) {
            this.kind = kind;
            this.fragment = scanNfcTicketingFragment;
        }

        @Override
        public final void onClick(View caller_view) {
            switch (this.kind) {
                case 0:
                    ScanNfcTicketingFragment.onPrimaryClick(fragment, caller_view);
                    return;
                default:
                    ScanNfcTicketingFragment.onSecondaryClick(fragment, caller_view);
            }
        }
    }
