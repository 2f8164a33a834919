/*
 * Adds a tappable search row to the disruption-states list. The row has no item data to bind. The
 * delegate stores one click listener from its owner and attaches it to each row it binds, so every
 * search row shares the same handler.
 */
package com.is.android.views.disruptions.states.adapterdelegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.R;
import com.is.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface;
import com.is.android.views.disruptions.states.model.DisruptionsStatesBusSearchAdapterItem;

import java.util.List;

public class DisruptionsStatesBusSearchAdapterDelegate extends AbsListItemAdapterDelegate<DisruptionsStatesBusSearchAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesBusSearchAdapterDelegate.DisruptionsStatesBusSearchHolder> {


    /**
     * Shared by every bound row, so the handler can tell rows apart only through the View it
     * receives.
     */
    private View.OnClickListener onClickListener;
    private LayoutInflater       inflater;


    public DisruptionsStatesBusSearchAdapterDelegate(LayoutInflater inflater, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.inflater = inflater;
    }


    @Override
    public boolean isForViewType(@NonNull DisruptionsStatesAdapterInterface item, @NonNull List<DisruptionsStatesAdapterInterface> items, int position) {
        return item instanceof DisruptionsStatesBusSearchAdapterItem;
    }


    @Override
    public void onBindViewHolder(@NonNull DisruptionsStatesBusSearchAdapterItem item, @NonNull DisruptionsStatesBusSearchHolder holder, @NonNull List<Object> payloads) {
        // Nothing is read from the item; only the stored listener is bound.
        holder.bindView(onClickListener);
    }


    @NonNull
    @Override
    public DisruptionsStatesBusSearchHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new DisruptionsStatesBusSearchHolder(inflater, parent);
    }


    public static class DisruptionsStatesBusSearchHolder extends RecyclerView.ViewHolder {


        public DisruptionsStatesBusSearchHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // attachToRoot false leaves it to the RecyclerView to add the row to its parent.
            this(inflater.inflate(R.layout.disruptions_states_bus_search_item, parent, false));
        }


        public DisruptionsStatesBusSearchHolder(@NonNull View itemView) {
            super(itemView);
        }


        public void bindView(View.OnClickListener onClickListener) {
            // Setting the listener on every bind also covers holders recycled from other
            // positions.
            itemView.setOnClickListener(onClickListener);
        }

    }

}
