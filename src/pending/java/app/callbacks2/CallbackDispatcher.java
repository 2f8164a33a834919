/*
 * Adapts one target object to many unrelated callback interfaces so that a single class can serve
 * each listener registration. Each callback casts target to the type its handler needs. It then
 * passes the call's arguments to a helper on that type, or to one of its methods, and returns the
 * result where the interface expects one. The instance's target must match whichever interface it
 * is registered under.
 */
package app.callbacks2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.CancellationSignal;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.SpecialEffectsController;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.batch.android.b.e_2;
import com.batch.android.f.a0_2;
import com.batch.android.l0.i;
import com.batch.android.l0.j;
import com.batch.android.y0.f;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.calberio.android.eticketing.ui.cards.UserCreditCardFragment;
import com.calberio.authentication.ui.keycloak.KeycloakUserProfileFragment;
import com.calberio.commonservices.google.GoogleTask;
import com.calberio.feature.interop.instantbase.alerting.LineSubscriptionsStatus;
import com.calberio.maps.MapKit;
import com.calberio.maps.google.GoogleMapKit;
import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.views.disruptions.boards.DisruptionsBoardsFragment;
import com.is.android.views.disruptions.linedisruptionsv2.LineDisruptionsV2Fragment;
import com.is.android.views.disruptions.monitoring.EditTrafficMonitoringFragment;
import com.is.android.views.disruptions.monitoring.MonitoringDaysSection;
import com.is.android.views.home.mapline.HomeMapLineFragment;
import com.is.android.views.schedules.airports.AirportsFragment;
import com.is.android.views.schedules.airports.flights.FlightsFragment;
import com.is.android.views.schedules.nextdepartures.NextDepartureViewHolder;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function0;

/** Shared callback implementation; the selector picks the handler where one interface has several. */
public final class CallbackDispatcher implements InputConnectionCompat.OnCommitContentListener, CancellationSignal.OnCancelListener,
        a0_2.c, f, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, Continuation, SuccessContinuation,
        SwipeRefreshLayout.OnRefreshListener, OnCanceledListener, GoogleMap.OnMapClickListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnPolygonClickListener,
        GoogleMap.OnCameraIdleListener, GoogleMap.OnMapLongClickListener, GoogleMap.OnMapLoadedCallback,
        GoogleMap.OnCameraMoveStartedListener, MonitoringDaysSection.Listener,
        NextDepartureViewHolder.NextDepartureInteraction {
    /**
     * The object every callback forwards to. Each callback casts it separately, so a wrong type
     * throws ClassCastException only when that callback fires, not at construction.
     */
    public final Object target;
    /**
     * Only execute, onRefresh, a(e_2) and then(Task) read this value to pick a branch. Every other
     * callback ignores it.
     */
    public final int selector;

    public CallbackDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void a(a0_2 payload) {
        // Ignores selector, and target must be a Context here.
        e_2.b((Context) target, payload);
    }

    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Returns the helper's answer on whether the committed content was handled, treating
        // target as the View that received it.
        return InputConnectionCompat.a((View) target, inputContentInfoCompat, i, bundle);
    }

    @Override
    public final Object execute() {
        // Selectors 5, 6 and 7 run the event-store cleanup, the Uploader helper and the metrics
        // load. Any other value, such as 0 or 8, treats target as a WorkInitializer. Whatever the
        // branch yields is returned from the critical section.
        switch (selector) {
            case 5:
                return ((EventStore) target).cleanUp();
            case 6:
                return Uploader.i((Uploader) target);
            case 7:
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            default:
                return WorkInitializer.a((WorkInitializer) target);
        }
    }

    @Override
    public final void handle(Provider provider) {
        // The provider given by the deferred wiring is passed on together with target.
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) target, provider);
    }

    @Override
    public final void onCameraIdle() {
        // This and the other GoogleMap listener methods bridge Google Maps events into MapKit
        // listeners. Here target is the MapKit listener, and GoogleMapKit relays the event and its
        // argument to it.
        GoogleMapKit.dispatchCameraIdle((MapKit.OnCameraIdleListener) target);
    }

    @Override
    public final void onCameraMove() {
        GoogleMapKit.dispatchCameraMove((MapKit.OnCameraMoveListener) target);
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        GoogleMapKit.dispatchCameraMoveStarted((MapKit.OnCameraMoveStartedListener) target, reason);
    }

    @Override
    public final void onCancel() {
        // Runs the Operation helper when the cancellation signal fires, and target must be a
        // SpecialEffectsController.Operation.
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) target);
    }

    @Override
    public final void onCanceled() {
        // Here target is a Kotlin Function0 rather than a domain object.
        GoogleTask.notifyCanceled((Function0) target);
    }

    @Override
    public final void onItemClick(NextDepartures nextDepartures) {
        // Passes the chosen NextDepartures to the HomeMapLineFragment held in target.
        HomeMapLineFragment.onDepartureSelected((HomeMapLineFragment) target, nextDepartures);
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        GoogleMapKit.dispatchMapClick((MapKit.OnMapClickListener) target, latLng);
    }

    @Override
    public final void onMapLoaded() {
        GoogleMapKit.dispatchMapLoaded((MapKit.OnMapLoadedCallback) target);
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        GoogleMapKit.dispatchMapLongClick((MapKit.OnMapLongClickListener) target, latLng);
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // The MapKit listener's boolean goes back to Google Maps, which treats true as the click
        // being consumed.
        return GoogleMapKit.dispatchMarkerClick((MapKit.OnMarkerClickListener) target, marker);
    }

    @Override
    public final void onPolygonClick(Polygon polygon) {
        GoogleMapKit.dispatchPolygonClick((MapKit.OnPolygonClickListener) target, polygon);
    }

    @Override
    public final void onRefresh() {
        // Each listed selector reaches a different screen's refresh. Anything else, 26 for
        // instance, falls into the FlightsFragment branch, so target must then be a
        // FlightsFragment.
        switch (selector) {
            case 13:
                UserCreditCardFragment.onRefresh((UserCreditCardFragment) target);
                return;
            case 14:
                KeycloakUserProfileFragment.reloadWebView((KeycloakUserProfileFragment) target);
                return;
            case 24:
                DisruptionsBoardsFragment.onSwipeRefresh((DisruptionsBoardsFragment) target);
                return;
            case 25:
                LineDisruptionsV2Fragment.onRefreshRequested((LineDisruptionsV2Fragment) target);
                return;
            case 28:
                AirportsFragment.refreshAirports2((AirportsFragment) target);
                return;
            default:
                FlightsFragment.refreshSchedules2((FlightsFragment) target);
                return;
        }
    }

    @Override
    public final void onSubscriptionRemoved(String id, LineSubscriptionsStatus lineSubscriptionsStatus) {
        EditTrafficMonitoringFragment.onRemoveFavoriteStatus((EditTrafficMonitoringFragment) target, id, lineSubscriptionsStatus);
    }

    @Override
    public final Task then(Object obj) {
        // A SuccessContinuation step that combines the previous task's ConfigContainer with the
        // FetchResponse in target to produce the next Task.
        return ConfigFetchHandler.d((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) obj);
    }

    @Override
    public final void a(com.batch.android.y0.e_2 event) {
        // Selector 3 casts target to i. Any other value casts it to j, and both branches receive
        // the same event.
        switch (selector) {
            case 3:
                i.j((i) target, event);
                return;
            default:
                j.n((j) target, event);
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        // Selector 10 uses the SessionReportingCoordinator helper. Any other value treats target
        // as a CountDownLatch and returns whatever Utils.c gives back for the finished task.
        switch (selector) {
            case 10:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) target, task);
            default:
                return Utils.c((CountDownLatch) target, task);
        }
    }
}
