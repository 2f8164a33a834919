/*
 * Shows an error message as a row of the disruption-states list. The delegation library routes
 * DisruptionsStatesLinesErrorAdapterItem instances here by type. The holder inflates its own
 * layout and, on bind, sets a fixed icon and the item's message text.
 */
package com.is.android.views.disruptions.states.adapterdelegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.R;
import com.is.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface;
import com.is.android.views.disruptions.states.model.DisruptionsStatesLinesErrorAdapterItem;

import java.util.List;

public class DisruptionsStatesLinesErrorAdapterDelegate extends AbsListItemAdapterDelegate<DisruptionsStatesLinesErrorAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesLinesErrorAdapterDelegate.DisruptionsStatesLinesErrorHolder> {


    /**
     * Supplied by the caller and reused for every row this delegate creates.
     */
    private LayoutInflater inflater;


    public DisruptionsStatesLinesErrorAdapterDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }


    @Override
    public boolean isForViewType(@NonNull DisruptionsStatesAdapterInterface item, @NonNull List<DisruptionsStatesAdapterInterface> items, int position) {
        // Claims only error items and leaves every other item type to its own delegate.
        return item instanceof DisruptionsStatesLinesErrorAdapterItem;
    }


    @Override
    public void onBindViewHolder(@NonNull DisruptionsStatesLinesErrorAdapterItem item, @NonNull DisruptionsStatesLinesErrorHolder holder, @NonNull List<Object> payloads) {
        // Only the error message is read from the item. Payloads are ignored, so each bind redraws
        // the whole row.
        holder.bindView(item.getErrorMessage());
    }


    @NonNull
    @Override
    public DisruptionsStatesLinesErrorHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new DisruptionsStatesLinesErrorHolder(inflater, parent);
    }


    public static class DisruptionsStatesLinesErrorHolder extends RecyclerView.ViewHolder {


        ImageView disruptionIcon;
        TextView  disruptionLabel;


        public DisruptionsStatesLinesErrorHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            this(inflater.inflate(R.layout.disruptions_states_lines_error_item, parent, false));
        }


        public DisruptionsStatesLinesErrorHolder(@NonNull View itemView) {
            super(itemView);
            // Uses the same view ids as the bus disruption row, so this layout must also define
            // disruption_icon and disruption_text.
            disruptionIcon = itemView.findViewById(R.id.disruption_icon);
            disruptionLabel = itemView.findViewById(R.id.disruption_text);
        }


        public void bindView(String errorMessage) {
            // The icon does not depend on the item; only the text changes from one bind to the
            // next.
            disruptionIcon.setImageResource(com.calberio.design.R.drawable.ic_valid);
            disruptionLabel.setText(errorMessage);
        }

    }

}
