/*
 * Declares a parcelable contract for an entry on a trip-results step timeline: icon, status
 * colour, title, count, chance, booking link, price, position and distance accessors, with a
 * Context passed wherever a value needs resources.
 */
package com.calberio.instantbase.model.trip.results.step;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface TimelineStandInterface extends Parcelable {

    Bitmap getBitmapIcon(Context context);

    int getStatusColor(Context context);

    boolean isAvailabilityRealTime();

    CharSequence getTitle();

    int getCount();

    /**
     * Alternatives use the same interface type, so one entry can carry a nested list of further
     * entries.
     */
    List<TimelineStandInterface> getStandAlternatives();

    boolean isChanceInfoAvailable();

    CharSequence getChanceValue();

    String getChanceDescription(Context context);

    String getBookingUrl();

    String getPriceInfo();

    String getDatePredictionText(Context context);

    String getLastUpdatedDisponibilityText(Context context);

    String getType();

    String getCountDescription(Context context);

    LatLng getPosition();

    CharSequence getDistanceAsString(Context context);

    boolean isNearStartingPoint();

    String getPathToStand();
}
