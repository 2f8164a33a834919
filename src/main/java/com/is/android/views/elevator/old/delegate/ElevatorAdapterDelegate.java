/*
 * Renders one elevator row in a RecyclerView list whose items all share
 * ElevatorAdapterItemInterface, alongside the header and footer delegates of the same package. The
 * delegate library calls isForViewType to find which delegate owns an item. It then calls
 * onCreateViewHolder to inflate elevator_item, and onBindViewHolder to fill that row from the
 * item's Elevator. The holder looks its views up once, so each rebind only sets text, images and
 * visibility.
 */
package com.is.android.views.elevator.old.delegate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.R;
import com.is.android.views.elevator.old.model.ElevatorAdapterItem;
import com.is.android.views.elevator.old.model.ElevatorAdapterItemInterface;

import java.util.List;

public class ElevatorAdapterDelegate extends AbsListItemAdapterDelegate<ElevatorAdapterItem, ElevatorAdapterItemInterface, ElevatorAdapterDelegate.ElevatorViewHolder> {

    /**
     * Taken from the activity at construction and reused for every row this delegate inflates.
     */
    private LayoutInflater inflater;

    public ElevatorAdapterDelegate(Activity activity) {
        inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull ElevatorAdapterItemInterface elevatorAdapterItemInterface, @NonNull List<ElevatorAdapterItemInterface> list, int i) {
        // Only plain elevator items match, so header and footer items in the same list go to their
        // own delegates.
        return elevatorAdapterItemInterface instanceof ElevatorAdapterItem;
    }

    @Override
    public void onBindViewHolder(@NonNull ElevatorAdapterItem elevatorAdapterItem, @NonNull ElevatorViewHolder holder, @NonNull List<Object> payloads) {

        holder.imageElevatorState.setImageResource(elevatorAdapterItem.getStateImageToDisplay());
        holder.textElevatorState.setText(elevatorAdapterItem.getStateStringToDisplay());
        holder.textElevatorSituation.setText(elevatorAdapterItem.getElevator().getSituation());

        // Visibility is written in both cases because rows are recycled: without the reset, a row
        // that once showed a direction would keep showing it for an elevator that has none.
        boolean hasDirection = elevatorAdapterItem.getElevator().hasDirection();
        holder.textElevatorDirection.setVisibility(hasDirection ? View.VISIBLE : View.GONE);
        holder.textElevatorSectionDirection.setVisibility(hasDirection ? View.VISIBLE : View.GONE);
        if (hasDirection)
            holder.textElevatorDirection.setText(elevatorAdapterItem.getElevator().getDirection());
    }

    @NonNull
    @Override
    public ElevatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ElevatorViewHolder(inflater.inflate(R.layout.elevator_item, parent, false));
    }

    /**
     * Keeps the row's views, found once when the row is inflated.
     */
    public static class ElevatorViewHolder extends RecyclerView.ViewHolder {

        ImageView imageElevatorState;
        TextView textElevatorState;
        TextView textElevatorDirection;
        TextView textElevatorSectionDirection;
        TextView textElevatorSituation;

        public ElevatorViewHolder(View view) {
            super(view);
            imageElevatorState = view.findViewById(R.id.image_elevator_state);
            textElevatorState = view.findViewById(R.id.text_elevator_state);
            textElevatorSituation = view.findViewById(R.id.text_elevator_situation);
            textElevatorDirection = view.findViewById(R.id.text_elevator_direction);
            textElevatorSectionDirection = view.findViewById(R.id.text_elevator_section_direction);
        }
    }
}
