/*
 * Shows one row per sub-network in the disruption-states list. Each row has an icon chosen from
 * the category and criticity of the sub-network's disruptions, plus the sub-network's name. The
 * delegate takes its inflater from the activity and keeps the OnSubNetworkClickListener, which it
 * passes into each bind. Tapping a row reports the sub-network's id to that listener.
 */
package com.is.android.views.disruptions.states.adapterdelegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.core.data.view.DisruptionHelper;
import com.is.android.R;
import com.is.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface;
import com.is.android.views.disruptions.states.model.DisruptionsStatesSubNetworkDisruptionAdapterItem;

import java.util.List;

public class DisruptionsStatesSubNetworkDisruptionAdapterDelegate extends AbsListItemAdapterDelegate<DisruptionsStatesSubNetworkDisruptionAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesSubNetworkDisruptionAdapterDelegate.DisruptionsStatesSubNetworkDisruptionHolder> {


    /**
     * Given at construction and passed into every bind; receives the id of a tapped sub-network.
     */
    private OnSubNetworkClickListener listener;

    private LayoutInflater inflater;


    public DisruptionsStatesSubNetworkDisruptionAdapterDelegate(@NonNull Activity activity, @NonNull OnSubNetworkClickListener listener) {
        // Only the activity's inflater is kept, not the activity itself.
        inflater = activity.getLayoutInflater();
        this.listener = listener;
    }


    @Override
    public boolean isForViewType(@NonNull DisruptionsStatesAdapterInterface item, @NonNull List<DisruptionsStatesAdapterInterface> items, int position) {
        // Claims sub-network items only; other item types go to their own delegates.
        return item instanceof DisruptionsStatesSubNetworkDisruptionAdapterItem;
    }


    @Override
    public void onBindViewHolder(@NonNull DisruptionsStatesSubNetworkDisruptionAdapterItem item, @NonNull DisruptionsStatesSubNetworkDisruptionHolder holder, @NonNull List<Object> payloads) {
        // Payloads are ignored, so every bind redraws the row and resets its click listener.
        holder.bindView(item, listener);
    }


    @NonNull
    @Override
    public DisruptionsStatesSubNetworkDisruptionHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new DisruptionsStatesSubNetworkDisruptionHolder(inflater, parent);
    }


    public static class DisruptionsStatesSubNetworkDisruptionHolder extends RecyclerView.ViewHolder {


        ImageView disruptionIcon;
        TextView  disruptionLabel;


        public DisruptionsStatesSubNetworkDisruptionHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // attachToRoot false leaves it to the RecyclerView to attach the row.
            this(inflater.inflate(R.layout.disruptions_states_subnetwork_disruption_item, parent, false));
        }


        public DisruptionsStatesSubNetworkDisruptionHolder(@NonNull View itemView) {
            super(itemView);
            disruptionIcon = itemView.findViewById(R.id.disruption_icon);
            disruptionLabel = itemView.findViewById(R.id.disruption_text);
        }


        public void bindView(final @NonNull DisruptionsStatesSubNetworkDisruptionAdapterItem item, final @NonNull OnSubNetworkClickListener listener) {
            // Category and criticity are read from the disruptions of the item's raw sub-network
            // data, and together they select the icon.
            String category = item.getSubNetworkTimeSortedLinesDisruptionsRaw().getDisruptions().getCategory();
            String criticity = item.getSubNetworkTimeSortedLinesDisruptionsRaw().getDisruptions().getCriticity();

            // DisruptionHelper maps the category and criticity pair to a drawable resource id.
            int resId = DisruptionHelper.Companion.getDrawableRes(category, criticity);

            disruptionIcon.setImageResource(resId);
            disruptionLabel.setText(item.getSubNetworkTimeSortedLinesDisruptionsRaw().getName());
            // Replaced on every bind, so a recycled holder reports the id of the item it now
            // shows.
            itemView.setOnClickListener(v -> onSubNetworkViewClick(listener, item, v));
        }


        /**
         * Only the sub-network id is sent to the listener; the view is not read.
         */
        public static void onSubNetworkViewClick(OnSubNetworkClickListener listener, final @NonNull DisruptionsStatesSubNetworkDisruptionAdapterItem item, View v) {
            listener.onSubNetworkClicked(item.getSubNetworkTimeSortedLinesDisruptionsRaw().getId());
        }

    }

    /**
     * Implemented by the owner of the list to react to a tapped sub-network row, which it
     * identifies by id.
     */
    public interface OnSubNetworkClickListener {

        void onSubNetworkClicked(String subNetworkId);
    }

}
