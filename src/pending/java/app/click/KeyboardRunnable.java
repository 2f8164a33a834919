/*
 * A Runnable that keeps a KeyboardTools and a text field and, when run, passes both to one of two
 * static handlers chosen by type. Type 0 selects the store-settings text listener handler, and any
 * other value selects the developer-settings edit dialog handler. The fields are final, so an
 * instance always runs the same handler on the same field.
 */
package app.click;

import com.google.android.material.textfield.TextInputEditText;
import com.calberio.feature.storeweb.settings.StoreDevSettingsProvider;
import com.calberio.menu.settings.developer.DeveloperSettingsFragment;
import com.calberio.sdk.tools.KeyboardTools;

public final class KeyboardRunnable implements Runnable {
    public final TextInputEditText textInputEditText;
    public final KeyboardTools tools;
    // Selects which screen's callback this runnable forwards to.
    public final int type;

    public KeyboardRunnable(KeyboardTools tools, TextInputEditText textInputEditText, int type) {
        this.type = type;
        this.tools = tools;
        this.textInputEditText = textInputEditText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextInputEditText textInputEditText = this.textInputEditText;
        KeyboardTools keyboardTools = this.tools;
        // Any type other than 0 reaches the default branch.
        switch (this.type) {
            case 0:
                StoreDevSettingsProvider.editTextListener$lambda$4$lambda$2$lambda$1$lambda$0(keyboardTools, textInputEditText);
                return;
            default:
                DeveloperSettingsFragment.showEditDialog$lambda$8$lambda$7$lambda$2$lambda$0$lambda$1(keyboardTools, textInputEditText);
                return;
        }
    }
}
