/*
 * Flattens a list of journeys into RecyclerView rows for a SuperSLiM sectioned layout: month rows,
 * day headers, journey rows, and a placeholder header for today when no journey departs today.
 * setUserJourneys builds the rows and their section starts, onCreateViewHolder picks a layout by
 * row kind, and onBindViewHolder binds the journey and applies the section layout params. Header
 * display and fixed margins are kept on the adapter and applied to header rows on each bind, so
 * changing them rebinds the headers. Clicks on journey rows go through DispatchClickListener to
 * the registered OnItemClickListener.
 */
package com.is.android.views.userjourneys;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.is.android.R;
import com.is.android.tools.date.DateTools;
import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;

import java.util.ArrayList;
import java.util.List;

public class UserJourneysRecycleViewAdapter extends RecyclerView.Adapter<UserJourneyViewHolder> {

    /**
     * No-ride-today rows are built as headers, so they report VIEW_TYPE_HEADER.
     */
    public static final int VIEW_TYPE_CONTENT = 0;
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_MONTH = 2;
    public static final int VIEW_TYPE_N0_RIDE_TODAY = 3;
    private final Context mContext;

    /**
     * Rows in display order; each row stores the index of its section's first row.
     */
    private ArrayList<UserJourneyItem> mItems;
    private boolean mMarginsFixed;
    /**
     * SuperSLiM header display flags, copied onto every day-header row when it is bound.
     */
    private int mHeaderDisplay;
    private OnItemClickListener listener;

    public UserJourneysRecycleViewAdapter(final Context context, final int headerDisplay) {
        mContext = context;
        mItems = new ArrayList<>();
        mHeaderDisplay = headerDisplay;
    }

    /**
     * Called from DispatchClickListener's default branch; the view is not used, and clicks made
     * before a listener is set are dropped.
     */
    public static void dispatchItemClick(final UserJourneysRecycleViewAdapter adapter, final UserJourneyItem item, final View v) {
        if(adapter.listener != null)
            adapter.listener.onItemClick(item);
    }
    /**
     * A null or empty list is replaced with a fresh one, otherwise the existing list is emptied;
     * either way the RecyclerView is told the data changed.
     */
    private void clear() {
        if (mItems != null && !mItems.isEmpty())
            mItems.clear();
        else
            mItems = new ArrayList<>();

        notifyHeaderChanges();
        notifyDataSetChanged();
    }

    /**
     * Rebinds only rows flagged as headers, placeholders included, so a new header display or
     * margin setting takes effect; month rows are not rebound.
     */
    private void notifyHeaderChanges() {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).isHeader)
                notifyItemChanged(i);
        }
    }

    /**
     * Finds today's header: the first day header that is the no-ride-today placeholder or whose
     * journey departs today. noRideToday is tested first because the placeholder holds no journey.
     * Returns -1 when neither exists, for example when every journey is before today.
     */
    public int getIndexCurrentJourneyItem() {
        int index = 0;
        for(UserJourneyItem item: mItems) {
            if(item.isHeader && !item.isMonth) {
                if(item.noRideToday || DateTools.isToday(item.userJourney.getDeparture(), item.userJourney)) {
                    return index;
                }
            }
            index++;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Month rows carry isHeader false and isMonth true, so they map to VIEW_TYPE_MONTH;
        // everything else that is not a header is a journey row.
        return mItems.get(position).isMonth ? VIEW_TYPE_MONTH:
                mItems.get(position).isHeader ? VIEW_TYPE_HEADER:VIEW_TYPE_CONTENT;
    }

    public void setHeaderDisplay(final int headerDisplay) {
        mHeaderDisplay = headerDisplay;

        notifyHeaderChanges();
    }

    public void setListenerOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setMarginsFixed(final boolean marginsFixed) {
        mMarginsFixed = marginsFixed;

        notifyHeaderChanges();
    }

    /**
     * Expects journeys in departure order, since a month or day row is added only when its text
     * differs from the previous journey's. positionInSection is headerPosition plus
     * contentPosition, which is the number of rows added so far, so it is the index of the row
     * just added. Example: two journeys on the same day give month row 0, header row 1 and journey
     * rows 2 and 3, both with section first position 1.
     */
    public void setUserJourneys(List<UserJourney> items) {
        clear();
        String currentHeaderTitle = "";
        String currentMonth = "";
        int positionInSection = 0;
        int headerPosition = 0;
        // Set once today is covered, either by a journey departing today or by the inserted
        // placeholder pair; after that neither today check runs.
        boolean containToday = false;
        int contentPosition = 0;

        for(UserJourney item: items) {
            if(item.getStatus() == 3)
                continue;

            // add item no ride today
            if(!containToday) {
                // This check runs before the month row, while currentMonth still holds the
                // previous journey's month, so the first later journey after a switch of month
                // puts the placeholder under the earlier month when that month is today's.
                boolean isBeforeToday = DateTools.beforeToday(item.getDeparture(), item);
                if(!isBeforeToday) {
                    containToday = DateTools.isToday(item.getDeparture(), item);
                    if(!containToday) {
                        // check if the current month is today's month
                        String currentMonthTmp = DateTools.getMonthAndYear(DateTools.getNowDateAsString(item), item);
                        if (TextUtils.equals(currentMonth, currentMonthTmp)) {
                            positionInSection = headerPosition + contentPosition;
                            // The placeholder is a header with no journey, followed by an empty
                            // content row in the same section.
                            UserJourneyItem noRideTodayItem = new UserJourneyItem(null, true, -1, positionInSection);
                            containToday = true;
                            noRideTodayItem.noRideToday = true;
                            mItems.add(noRideTodayItem);
                            headerPosition++;
                            UserJourneyItem contentItem = new UserJourneyItem(null, false, -1, positionInSection);
                            mItems.add(contentItem);
                            contentPosition++;
                        }
                    }
                }
            }

            // A new month text adds a month row that is its own section start and holds the first
            // journey of that month.
            String monthName = item.getMonthText();
            if(!TextUtils.equals(currentMonth, monthName)) {
                currentMonth = monthName;
                positionInSection = headerPosition + contentPosition;
                UserJourneyItem monthItem = new UserJourneyItem(item, false, -1, positionInSection, true);
                mItems.add(monthItem);
                headerPosition++;
            }

            // check if we need to add a no ride today item
            if(!containToday) {
                // After the month row currentMonth is this journey's month, so when today falls in
                // it the placeholder goes under this month row and before the journey's day
                // header.
                boolean isBeforeToday = DateTools.beforeToday(item.getDeparture(), item);
                if(!isBeforeToday) {
                    containToday = DateTools.isToday(item.getDeparture(), item);
                    if(!containToday) {
                        // check if the current month is today's month
                        String currentMonthTmp = DateTools.getMonthAndYear(DateTools.getNowDateAsString(item), item);
                        if (TextUtils.equals(currentMonth, currentMonthTmp)) {
                            positionInSection = headerPosition + contentPosition;
                            containToday = true;
                            UserJourneyItem noRideTodayItem = new UserJourneyItem(null, true, -1, positionInSection);
                            noRideTodayItem.noRideToday = true;
                            mItems.add(noRideTodayItem);
                            headerPosition++;
                            UserJourneyItem contentItem = new UserJourneyItem(null, false, -1, positionInSection);
                            mItems.add(contentItem);
                            contentPosition++;
                        }
                    }
                }
            }

            // A changed departure header opens a new day section; the journey row below, and later
            // ones under the same header, reuse its index as section first position.
            String headerTitle = item.getDepartureHeader();
            if (!TextUtils.equals(currentHeaderTitle, headerTitle)) {
                currentHeaderTitle = headerTitle;
                positionInSection = headerPosition + contentPosition;
                final UserJourneyItem header = new UserJourneyItem(item, true, -1, positionInSection);
                mItems.add(header);
                headerPosition++;
            }
            final UserJourneyItem section = new UserJourneyItem(item, false, -1, positionInSection);
            mItems.add(section);
            contentPosition++;
        }
    }

    @Override
    public void onBindViewHolder(final UserJourneyViewHolder holder, final int i) {
        final UserJourneyItem item = mItems.get(i);
        final View view = holder.itemView;
        // Placeholder rows pass a null journey to the holder.
        holder.bindItem(mContext, item.userJourney);
        // Headers and month rows get no click listener; action id 3 falls to
        // DispatchClickListener's default branch, which forwards to dispatchItemClick.
        if(!item.isHeader && !item.isMonth)
            view.setOnClickListener(new DispatchClickListener(this, item, 3));

        // Converts the existing params to SuperSLiM grid params so each row can carry its section
        // manager and section start.
        final GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(view.getLayoutParams());

        // Overrides xml attrs, could use different layouts too.
        if (item.isHeader) {
            lp.headerDisplay = mHeaderDisplay;
            // Inline headers, or headers that are not overlays when margins are fixed, span the
            // full width; other headers wrap their content.
            if (lp.isHeaderInline() || (mMarginsFixed && !lp.isHeaderOverlay())) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        // Every row, header or not, is laid out by the linear section manager, and
        // setFirstPosition ties it to its section's first row.
        lp.setSlm(LinearSLM.ID);
        lp.setColumnWidth(mContext.getResources().getDimensionPixelSize(R.dimen.grid_column_width));
        lp.setFirstPosition(item.sectionFirstPosition);
        view.setLayoutParams(lp);
    }

    @Override
    public UserJourneyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v;
        // Content and any unknown type use the plain journey layout; the view type is passed on to
        // the holder.
        if(viewType == VIEW_TYPE_HEADER) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.userjourney_item_header_view, parent, false);
        } else if (viewType == VIEW_TYPE_MONTH) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.userjourney_item_monthonly_view, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.userjourney_item, parent, false);
        }
        return new UserJourneyViewHolder(v, viewType);
    }

    /**
     * One adapter row; as a non-static inner class each item keeps a reference to its adapter, and
     * every shown construction passes -1 as sectionManager.
     */
    public class UserJourneyItem {
        public UserJourney userJourney;
        public boolean isHeader;
        public boolean isMonth;
        /**
         * Marks the placeholder header added when no journey departs today; its journey is null.
         */
        public boolean noRideToday;
        public int sectionManager;
        /**
         * Index in mItems of the month row or day header that starts this row's section.
         */
        public int sectionFirstPosition;
        private int color;

        public UserJourneyItem(UserJourney userJourney, final boolean isHeader, final int sectionManager,
                        final int sectionFirstPosition) {
            this(userJourney, isHeader, sectionManager, sectionFirstPosition, false);
        }

        public UserJourneyItem(UserJourney userJourney, final boolean isHeader, final int sectionManager,
                        final int sectionFirstPosition, boolean isMonth) {
            this.isHeader = isHeader;
            this.userJourney = userJourney;
            this.sectionManager = sectionManager;
            this.sectionFirstPosition = sectionFirstPosition;
            this.isMonth = isMonth;
        }

        public void setColor(final int color) {
            this.color = color;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(UserJourneyItem item);
    }
}
