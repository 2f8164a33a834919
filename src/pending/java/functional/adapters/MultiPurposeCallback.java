/*
 * Bundles many unrelated callback interfaces into one class whose int type, fixed at construction,
 * selects the target in the methods that switch on it. The methods for transforming payloads,
 * extracting library versions, evaluating a double, configuring tabs and continuing a successful
 * task each check type against their own case values and send every other value to their default
 * branch. The methods a, onItemClick, onMapClick and then(Task) ignore type and always make the
 * same forwarding call. A single instance is therefore meant for one role, and its type must match
 * the argument types of the branch it reaches, or the casts throw ClassCastException.
 */
package functional.adapters;

import android.content.Context;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.core.splashscreen.SplashScreen;

import coil.EventListener;

import com.batch.android.l0.i;
import com.batch.android.y0.e_2;
import com.batch.android.y0.f;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.calberio.android.eticketing.util.TicketingExtensionsKt;
import com.calberio.homearoundme.ui.accessibility.AroundMeAccessibilityAdapterKt;
import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.views.base.fragments.GenericLegacyMapFragment;
import com.is.android.views.schedules.nextdepartures.NextDepartureViewHolder;
import com.is.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailFragment;
import com.ncapdevi.fragnav.NavController;

public final class MultiPurposeCallback implements DoubleFunction, SplashScreen.KeepOnScreenCondition, EventListener.Factory, f, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Transformer, Continuation, SuccessContinuation, TabLayoutMediator.TabConfigurationStrategy, NextDepartureViewHolder.NextDepartureInteraction, GoogleMap.OnMapClickListener {
    // Selects which target each callback forwards to.
    public final int type;

    public MultiPurposeCallback(int i) {
        this.type = i;
    }

    @Override
    public final void a(e_2 event) {
        i.i(event);
    }

    public final Object transformPayload(Object obj) {
        // Type 11 hands a CrashlyticsReport to DataTransportCrashlyticsReportSender.a and 13
        // serializes a MessagingClientEventExtension; any other value, such as 12, treats the
        // payload as a PerfMetric and returns its byte array.
        switch (this.type) {
            case 11:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            case 13:
                return ((MessagingClientEventExtension) obj).toByteArray();
            default:
                return ((PerfMetric) obj).toByteArray();
        }
    }

    @Override
    public final Object apply(Object obj) {
        return transformPayload(obj);
    }

    public final String resolveLibraryName(Object obj) {
        // Types 7, 8 and 9 go to b, c and d; every other value, for example 0, goes to a, each
        // receiving the Context cast from obj.
        switch (this.type) {
            case 7:
                return FirebaseCommonRegistrar.b((Context) obj);
            case 8:
                return FirebaseCommonRegistrar.c((Context) obj);
            case 9:
                return FirebaseCommonRegistrar.d((Context) obj);
            default:
                return FirebaseCommonRegistrar.a((Context) obj);
        }
    }

    @Override
    public final String extract(Object obj) {
        return resolveLibraryName(obj);
    }

    @Override
    public final double invoke(double d) {
        // Type 0 uses ColorSpaces.a and 1 uses ColorSpaces.b; any other value, including the tab
        // or payload types, evaluates Rgb.f on d.
        switch (this.type) {
            case 0:
                return ColorSpaces.a(d);
            case 1:
                return ColorSpaces.b(d);
            default:
                return Rgb.f(d);
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Types 17 and 20 use the ticketing and commercial-brand tab setups; any other value falls
        // to NavController.d with the same tab and position.
        switch (this.type) {
            case 17:
                TicketingExtensionsKt.configureTab(tab, i);
                return;
            case 20:
                CommercialBrandItemDetailFragment.configureTab(tab, i);
                return;
            default:
                NavController.d(tab, i);
                return;
        }
    }

    @Override
    public final void onItemClick(NextDepartures nextDepartures) {
        AroundMeAccessibilityAdapterKt.onNextDepartureClick(nextDepartures);
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        GenericLegacyMapFragment.ignoreMapClick(latLng);
    }

    @Override
    public final Task then(Object obj) {
        // Type 15 expects a ConfigContainer, every other value a FetchResponse; the returned Task
        // continues the success chain.
        switch (this.type) {
            case 15:
                return FirebaseRemoteConfig.c((ConfigContainer) obj);
            default:
                return FirebaseRemoteConfig.b((ConfigFetchHandler.FetchResponse) obj);
        }
    }

    @Override
    public final Object then(Task task) {
        return FcmBroadcastProcessor.b(task);
    }
}
