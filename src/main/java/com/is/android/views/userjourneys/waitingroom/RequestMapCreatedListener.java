/*
 * Waits for the map inside a RequestMapDialog to be created, then passes the new MapKit to
 * RequestMapDialog.handleMapCreated. The bounds and context captured at construction go with it,
 * and that method registers the map-loaded callback.
 */
package com.is.android.views.userjourneys.waitingroom;

import android.content.Context;

import com.calberio.maps.MapKit;
import com.calberio.maps.model.LatLngBounds;
import com.is.android.views.base.fragments.GenericMapFragment;

public final class RequestMapCreatedListener implements GenericMapFragment.MapViewCreatedListener {
   public final RequestMapDialog dialog;
   public final LatLngBounds bounds;
   public final Context context;

   /**
    * RequestMapDialog.onAttach builds one of these, with bounds spanning the journey's start and
    * end.
    */
   public RequestMapCreatedListener(RequestMapDialog requestMapDialog, LatLngBounds latLngBounds, Context context) {
      this.dialog = requestMapDialog;
      this.bounds = latLngBounds;
      this.context = context;
   }

   @Override
   public final void onMapCreated(MapKit mapKit) {
      RequestMapDialog.handleMapCreated(this.context, mapKit, this.bounds, this.dialog);
   }
}
