/*
 * Binds a list of NextDepartures to rows inflated from map_line_nextdepartures_view, with
 * NextDepartureViewHolder drawing each row.
 */
package com.is.android.views.home.mapline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;
import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.views.schedules.nextdepartures.NextDepartureViewHolder;

import java.util.ArrayList;

public class NextDeparturesAdapter extends RecyclerView.Adapter<NextDepartureViewHolder> {

    private ArrayList<NextDepartures> result;

    public NextDeparturesAdapter(ArrayList<NextDepartures> result) {
        this.result = result;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is read directly
        // here.
        return result.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NextDepartureViewHolder holderNextDeparture, int i) {
        NextDepartures nextDepartures = result.get(i);
        // The row view's own context is passed to bindView, so no context is kept in the adapter.
        holderNextDeparture.bindView(holderNextDeparture.itemView.getContext(), nextDepartures);
    }

    @NonNull
    @Override
    public NextDepartureViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.map_line_nextdepartures_view, viewGroup, false);
        // The holder is built from a builder with showLine and displayLastMinutes both turned on
        // before construction.
        NextDepartureViewHolder.Builder builder = new NextDepartureViewHolder.Builder(view);
        builder.showLine(true);
        builder.displayLastMinutes(true);
        return new NextDepartureViewHolder(builder);
    }
}
