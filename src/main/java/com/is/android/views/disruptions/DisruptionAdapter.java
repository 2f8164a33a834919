/*
 * Lists line disruptions in a RecyclerView, using one row layout for every item and drawing each
 * row through a LineDisruptionLayout. Row clicks go back to the listener as the item's adapter
 * position. List storage and the empty-list message hook come from GenericRecycleViewAdapter.
 */
package com.is.android.views.disruptions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;
import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.views.base.adapter.GenericRecycleViewAdapter;

public class DisruptionAdapter extends GenericRecycleViewAdapter<LinesDisruption> {

    /**
     * Kept here as well as in the parent class, so each new holder can be given the listener.
     */
    private OnItemClickListener clickListener;

    public DisruptionAdapter(OnItemClickListener listener) {
        super(listener);
        this.clickListener = listener;
    }

    @Override
    public int getLayoutItem(int viewType) {
        return R.layout.general_disruptions_layout;
    }

    @Override
    public RecyclerView.ViewHolder getHolderView(View view) {
        return new GeneralDisruptionViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinesDisruption disruption = data.get(position);
        GeneralDisruptionViewHolder viewHolder = (GeneralDisruptionViewHolder) holder;
        // Every row is bound with the general flag set to true.
        viewHolder.bindView(disruption, true);
    }

    @Override
    public int getEmptyListMessage() {
        return com.calberio.core.R.string.no_disruption;
    }

    public static class GeneralDisruptionViewHolder extends RecyclerView.ViewHolder {

        LineDisruptionLayout lineDisruptionLayout;

        public GeneralDisruptionViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            lineDisruptionLayout = itemView.findViewById(R.id.line_disruption_layout);

            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, while the row is
            // being removed, so a listener should check the position before indexing.
            itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
        }

        public void bindView(LinesDisruption disruption, boolean general) {
            lineDisruptionLayout.bindView(disruption, general);
        }
    }

}
