/*
 * Renders adapter items that wrap a NextDepartures into next-departure rows. The delegates manager
 * picks this delegate through isForViewType. onCreateViewHolder inflates a row set to show the
 * line, the last minutes and the traffic icon. onBindViewHolder fills the row and sends row clicks
 * through onDepartureClick to the interaction callback given at construction.
 */
package com.is.android.views.schedules.nextdeparturesv2.adapterdelegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.R;
import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.views.schedules.nextdepartures.NextDepartureViewHolder;
import com.is.android.views.schedules.nextdeparturesv2.model.NextDepartureDisplayTimeAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface;

import java.util.List;

public class NextDepartureDisplayTimeAdapterDelegate extends AbsListItemAdapterDelegate<NextDepartureDisplayTimeAdapterItem, NextDepartureAdapterInterface, NextDepartureViewHolder> {
    /**
     * Fixed for the delegate's lifetime and passed unchanged to bindView for every row.
     */
    private final boolean lineSelected;
    private LayoutInflater inflater;
    private NextDepartureViewHolder.NextDepartureInteraction departureInteraction;

    public NextDepartureDisplayTimeAdapterDelegate(LayoutInflater inflater, boolean isLineSelected, NextDepartureViewHolder.NextDepartureInteraction interaction) {
        this.lineSelected = isLineSelected;
        this.departureInteraction = interaction;
        this.inflater = inflater;
    }

    @Override
    public boolean isForViewType(NextDepartureAdapterInterface item, List<NextDepartureAdapterInterface> items, int position) {
        // Matches on the item's class alone, so any NextDepartureDisplayTimeAdapterItem is claimed
        // here whatever its content.
        return item instanceof NextDepartureDisplayTimeAdapterItem;
    }

    @Override
    public void onBindViewHolder(NextDepartureDisplayTimeAdapterItem item, NextDepartureViewHolder viewHolder, List<Object> payloads) {
        // The line flag is forced on at each bind, while the last-minutes flag follows the item
        // rather than the true value set when the holder was built.
        viewHolder.setShowLine(true);
        viewHolder.setDisplayLastMinutes(item.isDisplayLastMinutes());
        NextDepartures nextDepartures = item.getNextDepartures();
        viewHolder.bindView(viewHolder.itemView.getContext(), nextDepartures, lineSelected, departureInteraction);
        // No click listener is set when there are no departures; bindView has already cleared a
        // recycled view's listener from an earlier bind.
        if (nextDepartures != null) {
            viewHolder.itemView.setOnClickListener(v -> onDepartureClick(this, nextDepartures, v));
        }
    }

    /**
     * Static entry point used by the row's click lambda; it forwards the captured departures to
     * the delegate's private notifier.
     */
    public static void onDepartureClick(NextDepartureDisplayTimeAdapterDelegate delegate, NextDepartures item, View v) {
        delegate.notifyDepartureClicked(item,v);
    }

    @Override
    public NextDepartureViewHolder onCreateViewHolder(ViewGroup parent) {
        // The last argument false inflates against the parent's layout params without attaching
        // the view, because the RecyclerView attaches it itself.
        return new NextDepartureViewHolder.Builder(inflater.inflate(R.layout.nextdepartures_item, parent, false))
                .showLine(true)
                .displayLastMinutes(true)
                .showTrafficIcon(true)
                .build();
    }


    /**
     * The clicked view is not used; only the departures reach the interaction callback.
     */
    private void notifyDepartureClicked(NextDepartures item, View v) {

        departureInteraction.onItemClick(item);
    }

}
