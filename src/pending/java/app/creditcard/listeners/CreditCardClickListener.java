/*
 * Routes clicks in the credit-card list to one of three static adapter handlers, each receiving
 * the stored binding, the adapter and the clicked view. Kind 0 reaches the card-click handler, 1
 * the delete handler, and any other value the other-payment handler.
 */
package app.creditcard.listeners;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.ui.resumes.CreditCardListAdapter;

public final class CreditCardClickListener implements View.OnClickListener {
    public final ViewDataBinding binding;
    public final CreditCardListAdapter adapter;
    // Selects which adapter handler the click is forwarded to
    public final int kind;

    /**
     * The two-argument form sets kind to 2, which falls to default and so picks the other-payment
     * handler.
     */
    public CreditCardClickListener(ViewDataBinding binding, CreditCardListAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
        kind = 2;
    }

    public CreditCardClickListener(CreditCardListAdapter adapter, ViewDataBinding binding, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            default:
                CreditCardListAdapter.onOtherPaymentClick(binding, adapter, view);
                break;
            case 0:
                CreditCardListAdapter.onCreditCardClick(binding, adapter, view);
                break;
            case 1:
                CreditCardListAdapter.onDeleteCardClick(binding, adapter, view);
                break;
        }
    }
}
