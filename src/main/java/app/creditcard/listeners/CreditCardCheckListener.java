/*
 * Forwards a compound button's checked change, with the button and its new state, to a static
 * handler chosen by kind: 0 reaches the card adapter's save-state handler, and any other value
 * reaches the buy-tickets fragment's one-click handler.
 */
package app.creditcard.listeners;

import android.widget.CompoundButton;

import com.calberio.android.eticketing.ui.resumes.CreditCardListAdapter;
import com.calberio.android.eticketing.ui.resumes.ResumeBuyTicketsFragment;

public final class CreditCardCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which handler the checked change is forwarded to
    public final int kind;
    /**
     * Cast only when a change arrives, so its type must match kind or the cast throws.
     */
    public final Object target;

    public CreditCardCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                CreditCardListAdapter.onSaveStateChecked((CreditCardListAdapter) target, buttonView, isChecked);
                break;
            default:
                ResumeBuyTicketsFragment.onOneClickCheckedChanged((ResumeBuyTicketsFragment) target, buttonView, isChecked);
                break;
        }
    }
}
