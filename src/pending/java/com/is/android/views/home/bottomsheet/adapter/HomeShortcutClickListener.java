/*
 * Click listener for home shortcut items that need only the interaction callbacks and no view
 * holder. Codes 0, 1 and 2 go to the general, local and regional network plan handlers, and any
 * other code goes to the settings handler. Each handler receives the interaction and the clicked
 * view.
 */
package com.is.android.views.home.bottomsheet.adapter;

import android.view.View;

public final class HomeShortcutClickListener implements View.OnClickListener {
    public final int type;
    public final HomeItemInteraction interaction;

    public HomeShortcutClickListener(HomeItemInteraction homeItemInteraction, int i) {
        this.type = i;
        this.interaction = homeItemInteraction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        HomeItemInteraction homeItemInteraction = this.interaction;
        switch (i) {
            case 0:
                HomeAdapterKt$networkPlansShortcutDelegate$2.generalPlansClick(homeItemInteraction, view);
                return;
            case 1:
                HomeAdapterKt$networkPlansShortcutDelegate$2.localPlansClick(homeItemInteraction, view);
                return;
            case 2:
                HomeAdapterKt$networkPlansShortcutDelegate$2.regionalPlansClick(homeItemInteraction, view);
                return;
            // Any code above 2 or below 0 ends here, so an unlisted code opens settings rather
            // than failing.
            default:
                HomeAdapterKt$settingsDelegate$2.onSettingsClick(homeItemInteraction, view);
                return;
        }
    }
}
