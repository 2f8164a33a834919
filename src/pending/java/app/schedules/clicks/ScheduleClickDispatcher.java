/*
 * One View.OnClickListener that routes a click to one of seven handlers, picked by mode. Each case
 * casts receiver and item to the pair its handler expects and also passes the clicked view. Modes
 * 0 to 5 are matched exactly, and any other value falls through to the UserJourneyActionListener
 * branch. The fields are set once and never change, so each listener instance serves only one
 * handler. A receiver or item whose type does not match the mode throws ClassCastException when
 * the click happens, not when the listener is built.
 */
package app.schedules.clicks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.is.android.data.usefullinks.model.UsefulLink;
import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.views.schedules.StopPointDirectionLayout;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionHolder;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeHolder;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeItemInteraction;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDisplayTimeAdapterDelegate;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureTimesboardAdapterDelegate;
import com.is.android.views.schedules.nextdeparturesv2.model.NextDepartureTimeboardsAdapterItem;
import com.is.android.views.schedules.realtime.RealTimeFragment;
import com.is.android.views.usefullinks.UsefulLinkAdapter;
import com.is.android.views.userjourneys.navigation.UserNavigationViewHolder;

public final class ScheduleClickDispatcher implements View.OnClickListener {

    // Selects which click handler the event is forwarded to.
    public final int mode;
    /**
     * Holds whichever handler-side object the mode needs, for example a
     * NextDepartureDirectionHolder for mode 0 or a UsefulLinkAdapter for mode 5.
     */
    public final Object receiver;
    /**
     * Holds the data the click acts on, for example NextDepartures for mode 2, a UsefulLink for
     * mode 5, or an AlertDialog for the default branch.
     */
    public final Object item;

    public ScheduleClickDispatcher(Object receiver, Object item, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // For example, new ScheduleClickDispatcher(adapter, link, 5) calls
        // UsefulLinkAdapter.ViewHolder.onMoreInfoClick(adapter, link, view) on each click.
        switch (mode) {
            case 0: {
                NextDepartureDirectionHolder.bindClickListener(
                        (NextDepartureDirectionHolder) receiver,
                        (NextDepartureDirectionSectionAdapterItem) item,
                        view);
                break;
            }

            case 1: {
                NextDepartureDirectionTimeHolder.bindClickListener(
                        (NextDepartureDirectionTimeItemInteraction) receiver,
                        (NextDepartureDirectionTimeAdapterItem) item,
                        view);
                break;
            }

            case 2: {
                NextDepartureDisplayTimeAdapterDelegate.onDepartureClick(
                        (NextDepartureDisplayTimeAdapterDelegate) receiver,
                        (NextDepartures) item,
                        view);
                break;
            }

            case 3: {
                NextDepartureTimesboardAdapterDelegate.NextDepartureTimesboardViewHolder.handleItemClick(
                        (NextDepartureTimesboardAdapterDelegate.NextDepartureTimesboardViewHolder) receiver,
                        (NextDepartureTimeboardsAdapterItem) item,
                        view);
                break;
            }

            // The roles are swapped compared with the other cases: receiver is the
            // StopPointDirectionLayout and item is the RealTimeFragment.
            case 4: {
                RealTimeFragment.onChangeDirectionClick(
                        (StopPointDirectionLayout) receiver,
                        (RealTimeFragment) item,
                        view);
                break;
            }

            case 5: {
                UsefulLinkAdapter.ViewHolder.onMoreInfoClick(
                        (UsefulLinkAdapter) receiver,
                        (UsefulLink) item,
                        view);
                break;
            }

            // Reached by mode 6 and by any value outside 0 to 5, and here item is cast to
            // AlertDialog.
            default: {
                UserNavigationViewHolder.UserJourneyActionListener.handleActionClick(
                        (UserNavigationViewHolder.UserJourneyActionListener) receiver,
                        (AlertDialog) item,
                        view);
            }
        }
    }
}
