/*
 * Bundles many one-shot actions into a single Runnable. The target and selector given at
 * construction are read only when run() is called. run() casts target to the type the chosen
 * helper expects and calls that helper once. Nothing is returned or stored, so running the same
 * instance again repeats the action.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.Fragment;

import com.batch.android.c0.b;
import com.batch.android.d0.c;
import com.batch.android.l0.k;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.calberio.core.ui.transport.UpcomingDepartureView;
import com.calberio.core.util.DataBindingAdapters;
import com.calberio.core.util.imagepicker.ImagePickerTarget;
import com.calberio.instantbase.rocket.RocketActionAnimator;
import com.is.android.components.view.list.PinnedHeaderListView;
import com.is.android.infrastructure.services.TrackingService;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.main.MainCalbeRio$initBottomSheetBehavior$1$1;
import com.is.android.views.base.fragments.GenericLegacyMapFragment;
import com.is.android.views.base.fragments.GenericMapFragment;
import com.is.android.views.disruptions.linedisruptionsv2.LineDisruptionsV2Fragment;
import com.is.android.views.guiding.map.GuidingMapFragment;
import com.is.android.views.guiding.steps.view.pager.GuidingStepsRecyclerView;
import com.is.android.views.home.mapline.HomeMapLineFragment;
import com.is.android.views.home.mapline.HomeMapLineFragment$onResume$1;
import com.is.android.views.roadmapv2.map.RoadMapV2MapFragment;
import com.is.android.views.roadmapv2.timeline.view.steps.stand.PulseView;
import com.is.android.views.roadmapv2.timeline.view.steps.stand.StandDetailsActivity;
import com.is.android.views.schedules.SchedulesTabFragment;

import java.util.ArrayList;
import java.util.List;

/** Runs one of several deferred actions on the target, picked by the selector. */
public final class ViewActionRunnable implements Runnable {
    /**
     * What this holds depends on selector. Often it is the acting object, but in some cases it is
     * a list, a Context or a plain View passed to another class's helper.
     */
    public final Object target;
    /**
     * Branches cover 0 to 28 plus a catch-all, with no range check, so 29, 100 and -1 all reach
     * the SchedulesTabFragment default.
     */
    public final int selector;

    public ViewActionRunnable(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case casts target once, so a mismatched object makes run throw ClassCastException.
        // Cases 4 and 17 call instance methods on target instead of a static helper.
        switch (selector) {
            case 0:
                RippleHostView.a((RippleHostView) target);
                break;
            case 1:
                TextInputServiceAndroid.a((TextInputServiceAndroid) target);
                break;
            case 2:
                // Here target is the list itself, not a controller instance.
                DefaultSpecialEffectsController.g((ArrayList) target);
                break;
            case 3:
                Fragment.a((Fragment) target);
                break;
            case 4:
                ((b) target).m();
                break;
            case 5:
                c.b((c) target);
                break;
            case 6:
                // Cases 6 to 8 all use helpers on k but take three different target types: a List,
                // a k and a Context.
                k.A((List) target);
                break;
            case 7:
                k.B((k) target);
                break;
            case 8:
                k.C((Context) target);
                break;
            case 9:
                com.batch.android.y0.b.a((com.batch.android.y0.b) target);
                break;
            case 10:
                WorkInitializer.b((WorkInitializer) target);
                break;
            case 11:
                FirebaseInstallations.b((FirebaseInstallations) target);
                break;
            case 12:
                AppStartTrace.a((AppStartTrace) target);
                break;
            case 13:
                UpcomingDepartureView.startSymbolAnimation((UpcomingDepartureView) target);
                break;
            case 14:
                // Cases 14 and 16 accept any ImageView or View, so target need not belong to the
                // class that declares the helper.
                DataBindingAdapters.startAnimation((ImageView) target);
                break;
            case 15:
                ImagePickerTarget.notifyUriSuccess((ImagePickerTarget) target);
                break;
            case 16:
                RocketActionAnimator.resetPulse((View) target);
                break;
            case 17:
                ((PinnedHeaderListView) target).recreatePinnedShadow();
                break;
            case 18:
                TrackingService.runEndRide((TrackingService) target);
                break;
            case 19:
                // The target here is the MainCalbeRio activity, not an instance of the
                // listener class that declares the method.
                MainCalbeRio$initBottomSheetBehavior$1$1.hideBackground((MainCalbeRio) target);
                break;
            case 20:
                GenericLegacyMapFragment.notifyMapCreated((GenericLegacyMapFragment) target);
                break;
            case 21:
                GenericMapFragment.notifyMapCreated((GenericMapFragment) target);
                break;
            case 22:
                LineDisruptionsV2Fragment.retryDisruptions((LineDisruptionsV2Fragment) target);
                break;
            case 23:
                GuidingMapFragment.recenterOnLastStep((GuidingMapFragment) target);
                break;
            case 24:
                GuidingStepsRecyclerView.reselectCurrentPage((GuidingStepsRecyclerView) target);
                break;
            case 25:
                // As in case 19, the helper sits on a nested class but receives the enclosing
                // HomeMapLineFragment.
                HomeMapLineFragment$onResume$1.refreshRealTime((HomeMapLineFragment) target);
                break;
            case 26:
                RoadMapV2MapFragment.setupMapAfterReady((RoadMapV2MapFragment) target);
                break;
            case 27:
                PulseView.runPulseAnimation((PulseView) target);
                break;
            case 28:
                StandDetailsActivity.runPendingMapMove((StandDetailsActivity) target);
                break;
            default:
                SchedulesTabFragment.notifyCurrentPageSelected((SchedulesTabFragment) target);
                break;
        }
    }
}
