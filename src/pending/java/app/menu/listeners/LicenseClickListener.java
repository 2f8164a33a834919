/*
 * Sends a click on a licence list item, with its binding and the clicked view, to one of two
 * view-holder link handlers: openLink when kind is 0, and openLicenseLink for any other kind.
 */
package app.menu.listeners;

import android.view.View;

import com.calberio.menu.databinding.LicensesItemBinding;
import com.calberio.menu.menu.licences.LicenseViewHolder;

public final class LicenseClickListener implements View.OnClickListener {
    public final LicensesItemBinding binding;
    // Selects which view holder handler the click is forwarded to
    public final int kind;

    public LicenseClickListener(LicensesItemBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                LicenseViewHolder.openLink(binding, view);
                break;
            default:
                LicenseViewHolder.openLicenseLink(binding, view);
                break;
        }
    }
}
