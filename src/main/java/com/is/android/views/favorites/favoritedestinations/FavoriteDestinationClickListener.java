/*
 * Routes a view click to one of three static handlers in other classes, picked by lambdaId,
 * passing the four stored objects cast to the types that handler takes, plus the clicked view.
 * Whoever builds the listener must store the objects in the order and types the chosen handler
 * expects, because a mismatch only fails with a ClassCastException when the click arrives.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.calberio.model.core.data.action.Action;
import com.calberio.sdktagmanager.SDKTagManager;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.views.roadmapv2.timeline.RoadmapV2TimelineListener;
import com.is.android.views.roadmapv2.timeline.model.header.TimelineExternalAdAdapterItem;
import com.is.android.views.roadmapv2.timeline.view.header.TimelineExternalAdAdapterDelegate;
import com.is.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder;
import com.ncapdevi.fragnav.NavigationFragment;

public final class FavoriteDestinationClickListener implements View.OnClickListener {
    /**
     * Picks the handler: 0 for the home favorite click, 1 for the book dialog, and any other value
     * for the action click with listener.
     */
    public final int lambdaId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Arguments are stored unchecked and are first cast in onClick.
     */
    public FavoriteDestinationClickListener(Object first, Object second, Object third, Object fourth, int lambdaId) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        int lambdaId = this.lambdaId;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each case returns right after its call, so one handler runs per click.
        switch (lambdaId) {
            case 0:
                FavoriteDestinationIconLayout.onHomeFavoriteClick((FavoriteDestinationActionListener) first, (IFavoritePlace) second, (FavoriteDestinationIconLayout) third, (SDKTagManager) fourth, view);
                return;
            case 1:
                TimelineExternalAdAdapterDelegate.showBookDialog((TimelineExternalAdAdapterDelegate) first, (TimelineExternalAdAdapterItem) second, (Context) third, (String) fourth, view);
                return;
            default:
                TimelineBaseStepDecoratableViewHolder.onActionClickWithListener((Action) first, (RoadmapV2TimelineListener) second, (NavigationFragment) third, (MutableLiveData) fourth, view);
                return;
        }
    }
}
