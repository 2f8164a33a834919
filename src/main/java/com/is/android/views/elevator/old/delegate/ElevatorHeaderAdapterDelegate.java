/*
 * Renders the header row that titles a section of the elevator list with its stop area name and
 * the time of its last update. Items that are ElevatorHeaderAdapterItem are routed here. The
 * item's isStart flag picks a "from" or a "to" title format, and its ElevatorInfo, when present,
 * supplies the stop name and the last update date. With no ElevatorInfo, the header shows an empty
 * stop name and a no-elevator message instead.
 */
package com.is.android.views.elevator.old.delegate;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.R;
import com.is.android.domain.accessiblity.ElevatorInfo;
import com.is.android.tools.date.DateTools;
import com.is.android.views.elevator.old.model.ElevatorAdapterItemInterface;
import com.is.android.views.elevator.old.model.ElevatorHeaderAdapterItem;

import java.util.List;

public class ElevatorHeaderAdapterDelegate extends AbsListItemAdapterDelegate<ElevatorHeaderAdapterItem, ElevatorAdapterItemInterface, ElevatorHeaderAdapterDelegate.ElevatorHeaderViewHolder> {

    private LayoutInflater inflater;

    public ElevatorHeaderAdapterDelegate(Activity activity) {
        inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull ElevatorAdapterItemInterface elevatorAdapterItemInterface, @NonNull List<ElevatorAdapterItemInterface> list, int i) {
        return elevatorAdapterItemInterface instanceof ElevatorHeaderAdapterItem;
    }

    @Override
    public void onBindViewHolder(@NonNull ElevatorHeaderAdapterItem elevatorHeaderAdapterItem, @NonNull ElevatorHeaderViewHolder holder, @NonNull List<Object> payloads) {

        // Resources are taken from the row's own view, so no Activity is needed at bind time.
        Resources resources = holder.itemView.getResources();

        // A null item leaves elevatorInfo null, and the block below then sets nothing.
        ElevatorInfo elevatorInfo = elevatorHeaderAdapterItem == null ? null : elevatorHeaderAdapterItem.getElevatorinfo();

        if(elevatorHeaderAdapterItem != null) {
            if(elevatorInfo != null) {
                holder.textStopName.setText(resources.getString(
                        elevatorHeaderAdapterItem.isStart() ? com.calberio.core.R.string.elevator_info_section_title_from : com.calberio.core.R.string.elevator_info_section_title_to,
                        elevatorInfo.getStopAreaName()
                ));
    
                // Stays null when there is no last update date, so setText(null) clears any date a
                // recycled row may still show.
                String lastUpdate = null;
                if(elevatorInfo.getLastupdate() != null) {
                    // DateTools formats the date using the whole ElevatorInfo, and the result
                    // fills the placeholder of the last update string.
                    CharSequence date = DateTools.getLastUpdateDateAsString(elevatorInfo.getLastupdate(), elevatorInfo);
                    lastUpdate = resources.getString(com.calberio.core.R.string.elevator_info_last_update_date, date);
                }
                holder.textDate.setText(lastUpdate);
            }else {
                // Uses the same title format as above, with an empty string as the stop name
                // argument.
                holder.textStopName.setText(resources.getString(
                        elevatorHeaderAdapterItem.isStart() ? com.calberio.core.R.string.elevator_info_section_title_from : com.calberio.core.R.string.elevator_info_section_title_to,
                        ""
                ));
                // The date field is reused here to show the no-elevator message.
                holder.textDate.setText(resources.getString(com.calberio.core.R.string.no_elevator));
            }
        }
    }

    @NonNull
    @Override
    public ElevatorHeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ElevatorHeaderViewHolder(inflater.inflate(R.layout.elevator_header_item, parent, false));
    }

    public static class ElevatorHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView textStopName;
        public TextView textDate;

        public ElevatorHeaderViewHolder(View view) {
            super(view);
            textStopName = view.findViewById(R.id.text_stop_name);
            textDate = view.findViewById(R.id.text_date);

        }
    }

}
