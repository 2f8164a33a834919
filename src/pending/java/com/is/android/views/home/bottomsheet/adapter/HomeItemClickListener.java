/*
 * A single click listener is shared by the home bottom-sheet item delegates. It holds the view
 * holder, the interaction callbacks and a type code, and onClick forwards all three, with the
 * clicked view, to the matching static handler of one delegate. Codes 0 to 17 each select one
 * handler, covering disruption, favorite, favorite line, favorite schedule, guiding, info,
 * journey, proposed trip, proximity, recent, unset favorite and user journey items. Any other
 * value reaches the live user journey handler.
 */
package com.is.android.views.home.bottomsheet.adapter;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class HomeItemClickListener implements View.OnClickListener {
    /**
     * Selects the handler in onClick and is fixed for the listener's lifetime.
     */
    public final int type;
    public final AdapterDelegateViewBindingViewHolder holder;
    public final HomeItemInteraction interaction;

    /**
     * Fixes the type at 4, so a listener built this way always reaches the favorite schedule click
     * handler.
     */
    public HomeItemClickListener(AdapterDelegateViewBindingViewHolder adapterDelegateViewBindingViewHolder, HomeItemInteraction homeItemInteraction) {
        this.type = 4;
        this.holder = adapterDelegateViewBindingViewHolder;
        this.interaction = homeItemInteraction;
    }

    /**
     * Takes the interaction first, unlike the other constructor, which lets the two signatures
     * coexist; i is the type code.
     */
    public HomeItemClickListener(HomeItemInteraction homeItemInteraction, AdapterDelegateViewBindingViewHolder adapterDelegateViewBindingViewHolder, int i) {
        this.type = i;
        this.interaction = homeItemInteraction;
        this.holder = adapterDelegateViewBindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        AdapterDelegateViewBindingViewHolder adapterDelegateViewBindingViewHolder = this.holder;
        HomeItemInteraction homeItemInteraction = this.interaction;
        // Delegates with two actions use consecutive codes, item click first and menu second:
        // favorite 1 and 2, favorite schedule 4 and 5, info 7 and 8, journey V2 10 and 11, recent
        // 14 and 15. The journey delegate has only its menu, at 9.
        switch (i) {
            case 0:
                HomeAdapterKt$disruptionDelegate$2.onDisruptionItemClicked(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
            case 1:
                HomeAdapterKt$favoriteDelegate$2.onFavoriteItemClicked(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
            case 2:
                HomeAdapterKt$favoriteDelegate$2.onFavoriteMenuClicked(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
            case 3:
                HomeAdapterKt$favoriteLineDelegate$2.onFavoriteLineClick(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
            case 4:
                HomeAdapterKt$favoriteScheduleDelegate$2.onFavoriteScheduleClick(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
            case 5:
                HomeAdapterKt$favoriteScheduleDelegate$2.onFavoriteScheduleMenuClick(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
            case 6:
                HomeAdapterKt$guidingDelegate$2.guidingClickHandler(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
            case 7:
                HomeAdapterKt$infoDelegate$2.infoClickHandler(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
            case 8:
                HomeAdapterKt$infoDelegate$2.infoMenuClickHandler(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
            case 9:
                HomeAdapterKt$journeyDelegate$2.onJourneyMenuClick(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
            case 10:
                HomeAdapterKt$journeyV2Delegate$2.onJourneyV2Click(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
            case 11:
                HomeAdapterKt$journeyV2Delegate$2.onJourneyV2MenuClick(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
            case 12:
                HomeAdapterKt$proposedTripsDelegate$2.createTripClick(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
            case 13:
                HomeAdapterKt$proximityDelegate$2.onProximityClick(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
            case 14:
                HomeAdapterKt$recentDelegate$2.onRecentClick(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
            case 15:
                HomeAdapterKt$recentDelegate$2.onRecentMenuClick(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
            case 16:
                HomeAdapterKt$unsetFavoriteDelegate$2.onFavoriteAddClick(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
            case 17:
                HomeAdapterKt$userJourneyTodDelegate$2.onUserJourneyTodClick(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
            // Reached by 18 and by any unlisted value, negatives included.
            default:
                HomeAdapterKt$userJourneyTodDelegate$2.onUserJourneyLiveTodClick(adapterDelegateViewBindingViewHolder, homeItemInteraction, view);
                return;
        }
    }
}
