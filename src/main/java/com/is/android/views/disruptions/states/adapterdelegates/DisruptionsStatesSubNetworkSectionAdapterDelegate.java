/*
 * Shows the sub-network section row in the disruption states list. The delegate claims only items
 * of type DisruptionsStatesSubNetworkSectionAdapterItem, creates a holder by inflating the row
 * layout with the inflater taken from the activity, and passes each bound item to the holder. The
 * holder looks up its two text views once, when it is built, and bindView fills the count text
 * from the item's disturbed and total sub-network counts.
 */
package com.is.android.views.disruptions.states.adapterdelegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface;
import com.is.android.views.disruptions.states.model.DisruptionsStatesSubNetworkSectionAdapterItem;

import java.util.List;

public class DisruptionsStatesSubNetworkSectionAdapterDelegate extends AbsListItemAdapterDelegate<DisruptionsStatesSubNetworkSectionAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesSubNetworkSectionAdapterDelegate.DisruptionsStatesSubNetworkSectionHolder> {
    /**
     * Taken once from the activity in the constructor and reused for every holder this delegate
     * creates.
     */
    private LayoutInflater inflater;

    public DisruptionsStatesSubNetworkSectionAdapterDelegate(Activity activity) {
        inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull DisruptionsStatesAdapterInterface item, @NonNull List<DisruptionsStatesAdapterInterface> items, int position) {
        // Decides by runtime type only; position and the rest of the list are not consulted.
        return item instanceof DisruptionsStatesSubNetworkSectionAdapterItem;
    }

    @NonNull
    @Override
    protected DisruptionsStatesSubNetworkSectionHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new DisruptionsStatesSubNetworkSectionHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull DisruptionsStatesSubNetworkSectionAdapterItem item, @NonNull DisruptionsStatesSubNetworkSectionHolder holder, @NonNull List<Object> payloads) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        holder.bindView(item);
    }

    public static class DisruptionsStatesSubNetworkSectionHolder extends RecyclerView.ViewHolder {
        TextView textSectionName;
        TextView textSectionCount;

        public DisruptionsStatesSubNetworkSectionHolder(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false so the RecyclerView can attach the row itself; passing the
            // parent still lets the layout params resolve against it.
            this(inflater.inflate(R.layout.disruptions_states_subnetwork_section_item, parent, false));
        }

        public DisruptionsStatesSubNetworkSectionHolder(@NonNull View itemView) {
            super(itemView);

            // Lookups are done once per holder, so bindView does not search the view tree again on
            // each recycle.
            textSectionName = itemView.findViewById(R.id.text_section_name);
            textSectionCount = itemView.findViewById(R.id.text_section_count);
        }

        public void bindView(DisruptionsStatesSubNetworkSectionAdapterItem item) {
            // The string resource is formatted with the disturbed count first and the total
            // second, so an item with 3 disturbed out of 10 fills its two arguments as 3 and 10 in
            // that order. Resources come from the application context, not the row's own context.
            textSectionCount.setText(
                    ISApp.getAppContext().getResources().getString(
                            com.calberio.core.R.string.disruptions_states_subnetwork_section_text_count_on,
                            item.getDisturbedSubNetworksCount(),
                            item.getTotalSubNetworkCount()
                    )
            );
        }
    }
}
