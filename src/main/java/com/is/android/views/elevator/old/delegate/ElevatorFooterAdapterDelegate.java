/*
 * Renders the footer row of the elevator list, showing wheelchair boarding tips for the
 * ElevatorInfo that the footer item carries. Items that are ElevatorFooterAdapterItem are routed
 * here, elevator_footer_item is inflated once per holder, and onBindViewHolder picks the text from
 * the boarding value.
 */
package com.is.android.views.elevator.old.delegate;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.R;
import com.is.android.views.elevator.old.model.ElevatorAdapterItemInterface;
import com.is.android.views.elevator.old.model.ElevatorFooterAdapterItem;

import java.util.List;

public class ElevatorFooterAdapterDelegate extends AbsListItemAdapterDelegate<ElevatorFooterAdapterItem, ElevatorAdapterItemInterface, ElevatorFooterAdapterDelegate.ElevatorFooterViewHolder> {

    private LayoutInflater inflater;

    public ElevatorFooterAdapterDelegate(Activity activity) {
        inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull ElevatorAdapterItemInterface elevatorAdapterItemInterface, @NonNull List<ElevatorAdapterItemInterface> list, int i) {
        // Only footer items match, so elevator and header items go to their own delegates.
        return elevatorAdapterItemInterface instanceof ElevatorFooterAdapterItem;
    }

    @Override
    public void onBindViewHolder(@NonNull ElevatorFooterAdapterItem elevatorFooterAdapterItem, @NonNull ElevatorFooterViewHolder holder, @NonNull List<Object> payloads) {

        String wheelchairBoard = elevatorFooterAdapterItem.getElevatorinfo().getWheelchairBoarding();
        // Only YES, WITH_ASSISTANCE and WITH_RESERVATION count as boarding allowed. A null or any
        // other value goes to the else branch and shows the generic wheelchair boarding tip
        // instead.
        if (wheelchairBoard != null && (wheelchairBoard.equals("YES") || wheelchairBoard.equals("WITH_ASSISTANCE") || wheelchairBoard.equals("WITH_RESERVATION"))) {
            // With boarding allowed but no booking info, the text is cleared so a recycled
            // row does not show text from an earlier bind.
            if (elevatorFooterAdapterItem.getElevatorinfo().hasBookingInfo()) {
                // TextUtils.concat keeps any styling spans in the label and description, giving
                // the label, a line break, then the description on the next line.
                CharSequence textToSet = TextUtils.concat(elevatorFooterAdapterItem.getElevatorinfo().getBooking().getLabel(), "\n", elevatorFooterAdapterItem.getElevatorinfo().getBooking().getDesc());
                holder.textTips.setText(textToSet);
            } else {
                holder.textTips.setText(null);
            }
        } else
            holder.textTips.setText(com.calberio.core.R.string.elevator_tips_wheelchairboarding);

    }

    @NonNull
    @Override
    public ElevatorFooterViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ElevatorFooterViewHolder(inflater.inflate(R.layout.elevator_footer_item, parent, false));
    }

    public static class ElevatorFooterViewHolder extends RecyclerView.ViewHolder {

        public TextView textTips;

        public ElevatorFooterViewHolder(View view) {
            super(view);
            textTips = view.findViewById(R.id.text_tips);
        }
    }

}
