/*
 * Routes a click on a settings list row to one of several delegate handlers. The integer action
 * chosen at construction picks the handler, and the stored view holder is passed along with the
 * clicked view.
 */
package com.calberio.core.utilities.uicomponents.ui;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class DelegateClickListener implements View.OnClickListener {

    /**
     * Codes 0 to 6 each map to a specific handler.
     */
    public final int action;
    /**
     * The same holder is passed to every handler, together with the clicked view.
     */
    public final AdapterDelegateViewBindingViewHolder holder;

    public DelegateClickListener(AdapterDelegateViewBindingViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    // Forwards the click to the settings delegate handler selected by action.
    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                SettingsAdapterKt$checkableCircleDelegate$2.onItemClick(holder, it);
                break;
            case 1:
                SettingsAdapterKt$defaultDelegate$2.onItemClick(holder, it);
                break;
            case 2:
                SettingsAdapterKt$iconValueDelegate$2.onSecondaryClick(holder, it);
                break;
            case 3:
                SettingsAdapterKt$iconValueDelegate$2.onItemClick(holder, it);
                break;
            case 4:
                SettingsAdapterKt$switchDelegate$2.onItemClick(holder, it);
                break;
            case 5:
                SettingsAdapterKt$switchValueDelegate$2.onItemClick(holder, it);
                break;
            case 6:
                SettingsAdapterKt$switchValueDelegate$2.onSecondaryClick(holder, it);
                break;
            // Any code outside 0 to 6, such as 7 or -1, falls through to the value delegate's item
            // click.
            default:
                SettingsAdapterKt$valueDelegate$2.onItemClick(holder, it);
                break;
        }
    }
}
