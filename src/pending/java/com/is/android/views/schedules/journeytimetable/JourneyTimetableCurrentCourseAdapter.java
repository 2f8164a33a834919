/*
 * Adapts a list of Timetable rows to list item views, recycling row views through a view holder
 * kept in each view's tag. Every row is bound with the adapter's line ID, line colour, stop point
 * ID, selected position and last-minutes flag, plus a thermometer image position derived from the
 * row's sequence and place in the list. The two setters only change fields, so new values show up
 * the next time getView binds a row.
 */
package com.is.android.views.schedules.journeytimetable;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.calberio.instantbase.model.schedules.vehiclejourney.Timetable;
import com.is.android.R;
import com.is.android.views.base.adapter.UpdatableAdapter;

public class JourneyTimetableCurrentCourseAdapter extends UpdatableAdapter<Timetable> {

    /**
     * stoppointid is compared with each row's stop point ID in isDeparture; all three strings are
     * empty when the adapter is built with a colour instead.
     */
    protected String timestamp, lineId, stoppointid;

    /**
     * positionSelected stays 0 until setPositionSelected is called and is passed unchanged to
     * every row's bindView.
     */
    private int lineColor, positionSelected;
    private boolean displayLastMinutes;

    /**
     * @param activity  the parent activity
     * @param lineColor the line color
     */
    public JourneyTimetableCurrentCourseAdapter(Activity activity, int lineColor) {
        super(activity);
        this.lineId = "";
        this.stoppointid = "";
        this.lineColor = lineColor;
        this.timestamp = "";
    }

    /**
     * @param activity    the parent activity
     * @param lineId      the line ID
     * @param stoppointid the stop point ID
     * @param timestamp   the timestamp
     */
    public JourneyTimetableCurrentCourseAdapter(Activity activity, String lineId, String stoppointid, String timestamp) {
        super(activity);
        this.lineId = lineId;
        this.stoppointid = stoppointid;
        // No colour is given to this constructor, so -1 is handed to bindView in its place.
        this.lineColor = -1;
        this.timestamp = timestamp;
    }

    @Override
    public String getEmptyListMessage() {
        return getActivity().getResources().getString(com.calberio.core.R.string.no_timetables);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JourneyTimetableViewHolder viewHolder;

        // Inflating with attachToRoot false gives the row the parent's layout params without
        // adding it, and the holder stored in the tag lets recycled views skip the lookups.
        if (null == convertView) {
            convertView = getActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.journeytimetable_item_view, parent, false);
            viewHolder = new JourneyTimetableViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (JourneyTimetableViewHolder) convertView.getTag();
        }

        Timetable timetable = getItem(position);

        // A null row or a recycled view without a holder is returned unbound.
        if (timetable != null && viewHolder != null) {
            viewHolder.setDisplayLastMinutes(displayLastMinutes);
            viewHolder.setThermometerViewImagePosition(getThermometerImagePosition(timetable.getSequence(), position));
            viewHolder.bindView(getContext(), timetable, lineId, lineColor, stoppointid, positionSelected, position);
        }
        return convertView;
    }

    public void setDisplayLastMinutes(boolean displayLastMinutes) {
        this.displayLastMinutes = displayLastMinutes;
    }

    public void setPositionSelected(int positionSelected) {
        this.positionSelected = positionSelected;
    }

    /**
     * Sequence 0 gives 0, otherwise the last row gives 3, and every other row gives 2; for example
     * with 5 rows, position 4 and sequence 7 gives 3, while position 2 and sequence 7 gives 2.
     */
    private int getThermometerImagePosition(int sequence, int position) {
        if (sequence == 0) {
            return 0;
        } else if (position == getCount() - 1) {
            return 3;
        }
        if (isDeparture(sequence - getItem(0).getSequence())) {
            return 2;
        } else {
            return 2;
        }
    }

    /**
     * index is the row's sequence minus the first row's sequence, which is treated as a list
     * position; a null row there gives false.
     */
    private boolean isDeparture(int index) {
        if (getItem(index) == null)
            return false;
        return getItem(index).getStoppointid().equals(stoppointid);
    }
}
