/*
 * Shows a favorite toggle for the next-departures screen and lets the user pick which candidate
 * schedule to act on. The screen feeds it two lists. setFavoriteSchedulesCandidates supplies the
 * schedules shown in the picker, and setFavoriteSchedules supplies the saved favorites. Candidates
 * get a favoriteId copied from any saved favorite whose contents match, and that id drives both
 * the row icons and the main button icon. A click either selects the only candidate directly or
 * opens a popup list. The selection goes to the registered callback and is then tracked through
 * the tag manager.
 */
package com.is.android.views.schedules.favoritesv2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;

import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.events.Events;
import com.calberio.sdktagmanager.events.XitiChapters;
import com.calberio.sdktagmanager.events.XitiEvents;
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder;
import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;
import com.is.android.sharedextensions.StringsKt;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class FavoriteNextDeparturesLayout extends LinearLayout {


    /**
     * Backs the popup list of candidate schedules. Its contents are replaced by
     * setFavoriteSchedulesCandidates, and favoriteIds are rewritten in place by both setters
     * before notifyDataSetChanged.
     */
    private ArrayAdapter<IFavoriteSchedule> adapter = new ArrayAdapter<IFavoriteSchedule>(getContext(), R.layout.next_departures_favorite_selection_item, new ArrayList<IFavoriteSchedule>()) {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            // Reuses a recycled row when the list offers one and inflates a new row only
            // otherwise.
            if (rowView == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.next_departures_favorite_selection_item, parent, false);
            }
            LineIconViewV2 lineIconViewV2 = rowView.findViewById(R.id.line_icon_view);
            TextView destinationNameTextView = rowView.findViewById(R.id.destination_text);
            ImageView favoriteIcon = rowView.findViewById(R.id.favorite_image);

            IFavoriteSchedule favoriteSchedule = getItem(position);
            // A null item leaves the recycled row showing whatever it last displayed.
            if (favoriteSchedule != null) {
                ISLine line = favoriteSchedule.getLine();
                // Missing or unparsable colors fall back to opaque black
                // for the background and opaque white for the text.
                lineIconViewV2.build(
                        line.getId(),
                        StringsKt.parseColor(line.getColor(), Color.BLACK),
                        StringsKt.parseColor(line.getTextColor(), Color.WHITE),
                        line.getsName(),
                        line.getImageTimestamp(),
                        line.getImageName()
                );
                destinationNameTextView.setText(favoriteSchedule.getDestinationName());
                // A non-empty favoriteId marks a saved favorite, so the row shows the filled icon
                // and a remove description. A null or empty id shows the add state.
                if (!TextUtils.isEmpty(favoriteSchedule.getFavoriteId())) {
                    favoriteIcon.setImageResource(com.calberio.design.R.drawable.ic_add_fav_on);
                    favoriteIcon.setContentDescription(getResources().getString(com.calberio.core.R.string.remove_schedule_to_favorite));
                } else {
                    favoriteIcon.setImageResource(com.calberio.design.R.drawable.ic_add_fav_off);
                    favoriteIcon.setContentDescription(getResources().getString(com.calberio.core.R.string.add_schedule_to_favorite));
                }
            }
            return rowView;
        }
    };
    private ImageView favoriteNextDepartureAdd;
    /**
     * Local copy of the saved favorites, which setFavoriteSchedules clears and refills. It is kept
     * so that later calls to setFavoriteSchedulesCandidates can match new candidates against it.
     */
    private List<IFavoriteSchedule> favoriteSchedules;
    private OnFavoriteSelectedCallback callback;
    /**
     * Last schedule chosen by click or popup. The tracking builders read its line, so it must be
     * set before trackFavorite runs.
     */
    private IFavoriteSchedule favoriteSchedule;

    /**
     * Resolved through Koin on first getValue, not at construction.
     */
    private final Lazy<SDKTagManager> sdkTagManager = KoinJavaComponent.inject(SDKTagManager.class);

    public FavoriteNextDeparturesLayout(Context context) {
        super(context);
        init(context);
    }


    public FavoriteNextDeparturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FavoriteNextDeparturesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Static bridges that let FavoriteLayoutTrackingFunction reach the private tracking methods.
     */
    public static Unit applyTrackFavoriteBuilder(FavoriteNextDeparturesLayout layout, TrackBuilder builder) {
        return layout.trackFavoriteBuilder(builder);
    }

    public static Unit applyTrackFavoriteXiti(FavoriteNextDeparturesLayout layout, XitiTrackBuilder builder) {
        return layout.trackFavoriteXiti(builder);
    }

    public static void onInitClick(FavoriteNextDeparturesLayout layout, View view) {
        layout.onInitClick(view);
    }

    private void displayFavoritesList() {
        Context context = getContext();
        // Unwraps a themed wrapper to its base context unless the context is already the activity,
        // so the popup is created from the underlying context.
        if (!(context instanceof AppCompatActivity) && (context instanceof ContextThemeWrapper)) {
            context = ((ContextThemeWrapper) context).getBaseContext();
        }

        final ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAdapter(adapter);
        // Order matters here. The selection is stored and passed to the callback before tracking,
        // because trackFavoriteXiti reads favoriteSchedule.
        popup.setOnItemClickListener((parent, view, position, id) -> {
            favoriteSchedule = adapter.getItem(position);
            if (callback != null) {
                callback.onFavoriteScheduleSelected(favoriteSchedule);
            }

            popup.dismiss();

            trackFavorite();
        });

        popup.setWidth(ListPopupWindow.WRAP_CONTENT);
        popup.setWidth((int) Tools.convertDpToPixel(300, getContext()));
        popup.setModal(true);
        // Anchors the popup under the add button so the list opens next to it.
        popup.setAnchorView(findViewById(favoriteNextDepartureAdd.getId()));

        popup.show();
    }


    private void init(Context context) {
        inflate(context, R.layout.favorite_next_departure_layout, this);
        favoriteNextDepartureAdd = findViewById(R.id.favorite_next_departure_button);
        // The whole layout is clickable, not only the button.
        setOnClickListener(this::onInitClick);

        favoriteSchedules = new ArrayList<>();
    }

    private void onInitClick(View view) {
        onFavoriteButtonOnClick();
    }

    /**
     * Fills the Xiti event. Chapter 1 is the schedules chapter, chapter 2 is the mode name of the
     * selected line, and chapter 3 is the main-line value the tag manager derives from the line
     * id. This needs favoriteSchedule and its line to be non-null.
     */
    private Unit trackFavoriteXiti(XitiTrackBuilder trackBuilder) {
        trackBuilder.setTicketing(false);
        trackBuilder.setType(XitiEvents.TYPE_EVENT.getValue());
        trackBuilder.setChapter1(XitiChapters.SCHEDULES.getValue());
        trackBuilder.setChapter2(sdkTagManager.getValue().getMode(favoriteSchedule.getLine().getMode().name()));
        trackBuilder.setChapter3(sdkTagManager.getValue().getMainLine(favoriteSchedule.getLine().getId()));
        return null;
    }

    /**
     * Defers the Xiti fields: the builder later invokes FavoriteLayoutTrackingFunction with id 1,
     * which lands in trackFavoriteXiti.
     */
    private Unit trackFavoriteBuilder(TrackBuilder trackBuilder) {
        trackBuilder.xiti(new FavoriteLayoutTrackingFunction(this, 1));
        return null;
    }

    /**
     * With exactly one candidate there is nothing to choose, so it is selected at once. With zero
     * or two or more candidates the popup opens instead.
     */
    private void onFavoriteButtonOnClick() {
        if (adapter.getCount() == 1) {
            favoriteSchedule = adapter.getItem(0);
            if (callback != null) {
                callback.onFavoriteScheduleSelected(favoriteSchedule);
            }
            invalidate();

            // Tracking is skipped when the line is missing, since the tracking code dereferences
            // it.
            if (favoriteSchedule.getLine() != null) {
                trackFavorite();
            }

        } else {
            displayFavoritesList();
        }
    }

    /**
     * The main button shows the filled icon if any candidate has a non-empty favoriteId. For
     * example, three candidates where only the second is saved give the filled icon.
     */
    private void updateMenuIcon() {
        boolean favorite = false;
        for (int i = 0; i < adapter.getCount(); i++) {
            IFavoriteSchedule schedule = adapter.getItem(i);
            if (schedule != null && !TextUtils.isEmpty(schedule.getFavoriteId())) {
                favorite = true;
                break;
            }
        }
        // The accessibility text follows two rules. With one candidate it offers to remove or add
        // that schedule. With any other count it reads manage favorites, whichever icon is shown.
        if (favorite) {
            favoriteNextDepartureAdd.setImageResource(com.calberio.design.R.drawable.ic_add_fav_on);
            if (adapter.getCount() == 1) {
                setContentDescription(getResources().getString(com.calberio.core.R.string.remove_schedule_to_favorite));
            } else {
                setContentDescription(getResources().getString(com.calberio.core.R.string.manage_favorites));
            }
        } else {
            favoriteNextDepartureAdd.setImageResource(com.calberio.design.R.drawable.ic_add_fav_off);
            if (adapter.getCount() == 1) {
                setContentDescription(getResources().getString(com.calberio.core.R.string.schedule_to_favorite));
            } else {
                setContentDescription(getResources().getString(com.calberio.core.R.string.manage_favorites));
            }

        }
    }

    /**
     * Recomputes only the button icon and description from the current adapter contents. It does
     * not reload or re-match any data.
     */
    public void refresh() {
        updateMenuIcon();
    }

    public void setCallback(OnFavoriteSelectedCallback callback) {
        this.callback = callback;
    }

    /**
     * Replaces the saved favorites and re-matches every candidate already in the adapter. For
     * example, if candidate A matched a favorite that is no longer in the new list, A's id is
     * reset to null and A shows as not saved.
     */
    public void setFavoriteSchedules(List<IFavoriteSchedule> favoriteSchedules) {
        this.favoriteSchedules.clear();
        this.favoriteSchedules.addAll(favoriteSchedules);

        for (int i = 0; i < adapter.getCount(); i++) {
            IFavoriteSchedule favoriteSchedule = adapter.getItem(i);
            if (favoriteSchedule != null) {
                // The id is cleared before matching so that removed favorites do not keep a stale
                // id. If several favorites match, the last one wins.
                favoriteSchedule.setFavoriteId(null);
                for (IFavoriteSchedule favorite : this.favoriteSchedules) {
                    if (favorite.areContentsTheSame(favoriteSchedule)) {
                        favoriteSchedule.setFavoriteId(favorite.getFavoriteId());
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();

        updateMenuIcon();
    }

    /**
     * Matches the incoming candidates against the saved favorites and copies their ids onto the
     * candidates before the adapter shows them. Ids already on a candidate that has no match are
     * not cleared here.
     */
    public void setFavoriteSchedulesCandidates(List<IFavoriteSchedule> favoriteSchedules) {
        for (IFavoriteSchedule favorite : this.favoriteSchedules) {
            for (IFavoriteSchedule candidate : favoriteSchedules) {
                if (favorite.areContentsTheSame(candidate)) {
                    candidate.setFavoriteId(favorite.getFavoriteId());
                }
            }
        }

        adapter.clear();
        adapter.addAll(favoriteSchedules);
        adapter.notifyDataSetChanged();
        // The button is hidden when there are no candidates and shown otherwise.
        favoriteNextDepartureAdd.setVisibility(adapter.getCount() > 0 ? VISIBLE : GONE);
        updateMenuIcon();
    }

    /**
     * Sends the favorites-add event. The tag manager then calls FavoriteLayoutTrackingFunction
     * with id 0 and the generic builder.
     */
    public void trackFavorite() {
        sdkTagManager.getValue().track(Events.FAVORITES_ADD.getValue(), new FavoriteLayoutTrackingFunction(this, 0));
    }

    public interface OnFavoriteSelectedCallback {
        void onFavoriteScheduleSelected(IFavoriteSchedule favoritesSchedule);
    }
}
