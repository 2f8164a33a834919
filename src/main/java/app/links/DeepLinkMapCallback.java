package app.links;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.calberio.maps.MapKit;
import com.calberio.maps.model.LatLngBounds;
import com.is.android.helper.DeepLinkingHelper;
import com.is.android.views.userjourneys.waitingroom.RequestMapDialog;

import java.util.List;

/**
 * One holder serves two callback interfaces. What first to fourth mean depends on the interface
 * the instance is registered under, so the field types must suit that interface's cast.
 */
public final class DeepLinkMapCallback implements OnSuccessListener, MapKit.OnMapLoadedCallback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DeepLinkMapCallback(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onMapLoaded() {
        // Argument order differs from field order. Here fourth is the Context and first is the
        // dialog.
        RequestMapDialog.drawJourneyRoutes((Context) fourth, (MapKit) second, (LatLngBounds) third, (RequestMapDialog) first);
    }

    @Override
    public final void onSuccess(Object linkData) {
        // linkData is the resolved dynamic-link data. The four captured fields go first and the
        // result goes last.
        DeepLinkingHelper.handleDynamicLinkResult((DeepLinkingHelper) first, (List) second, (DeepLinkingHelper.OnDeepLinkParsed) third, (Intent) fourth, (PendingDynamicLinkData) linkData);
    }
}
