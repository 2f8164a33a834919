/*
 * A click listener that holds a KeyboardTools, a View and an AlertDialog and, when clicked, passes
 * them with the clicked view to one of two static handlers picked by type. Type 0 goes to the
 * store-settings URL prompt handler, and any other value goes to the developer-settings edit
 * dialog handler.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calberio.feature.storeweb.settings.StoreDevSettingsProvider;
import com.calberio.menu.settings.developer.DeveloperSettingsFragment;
import com.calberio.sdk.tools.KeyboardTools;

public final class KeyboardClickListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final KeyboardTools tools;
    public final View view;
    // Selects which screen's callback this listener forwards to.
    public final int type;

    public KeyboardClickListener(KeyboardTools tools, View view, AlertDialog alertDialog, int type) {
        this.type = type;
        this.tools = tools;
        this.view = view;
        this.alertDialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KeyboardTools keyboardTools = this.tools;
        AlertDialog alertDialog = this.alertDialog;
        View boundView = this.view;
        // Only 0 is matched, so every other type, negative values included, reaches the default
        // branch; a new handler needs its own case placed before default.
        switch (this.type) {
            case 0:
                StoreDevSettingsProvider.promptForUrl$lambda$9$lambda$8$lambda$7$lambda$5(keyboardTools, boundView, alertDialog, view);
                return;
            default:
                DeveloperSettingsFragment.showEditDialog$lambda$8$lambda$7$lambda$2$lambda$0$lambda$4(keyboardTools, boundView, alertDialog, view);
                return;
        }
    }
}
