package com.calberio.instantbase.model.locations;

import android.content.Context;
import android.text.TextUtils;

import com.calberio.core.R;
import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.PlaceType;
import com.calberio.instantbase.model.poi.POI;
import com.is.android.tools.StringTools;
import com.is.android.sharedextensions.ToastKt;

/**
 * Helpers that build web-service place ids and map place types to mode numbers.
 */
public class PlaceTools {

    /**
     * This method will add a prefix to places for WS calls
     * @param place place
     * @return formated id for ws call
     */
    private static String formatIdPlaceForWS(Place place) {
        String placeType = place.getType();
        String id;

        // An id that already starts with a type prefix is sent as it is, so the prefix is never
        // added twice.
        if (PlaceType.startsWith(place.getPositionId())) {
            // L'identifiant porte déjà son préfixe de type
            id = place.getPositionId();
        } else if (StringTools.isNotEmpty(placeType)) {
            // Type connu -> type + positionId
            id = placeType + "|" + place.getPositionId();
        } else {
            // Sans type -> adresse
            id = "ADDRESS|" + place.getPositionId(true);
        }
        return id;
    }

    /**
     * This method will add a prefix to places for WS calls
     *
     * @param context the context
     * @return formated id for ws call
     */
    public static String getIdPlaceForWS(final Context context, final POI poi) {
        String id = "";

        if (poi == null) {
            return id;
        }

        if(poi.getMode()==12 && poi.getData()==null){
            ToastKt.toast(context, context.getString(R.string.error_retreive_location));
            return id;
        }
        if (poi.getData() == null) {
            return id;
        }
        id = formatIdPlaceForWS(poi.getData());

        return id;
    }

    /**
     * Maps a place type to its mode number, e.g. "BIKESHARINGSTATION" gives 3. A null place, an
     * empty type or an unknown type gives 2.
     */
    public static int getPlaceMode(Place p) {

        if (p != null && !TextUtils.isEmpty(p.getType())) {
            switch (p.getType()) {
                // Stop points and stop areas share mode 1.
                case "STOPPOINT":
                case "STOPAREA":
                    return 1;
                case "BIKESHARINGSTATION":
                    return 3;
                case "PARKANDRIDE":
                    return 4;
                case "PARK":
                    return 5;
                case "CARSHARINGSTATION":
                    return 6;
                case "FLIGHT":
                    return 7;
                case "EXTERNALLOCATION":
                    return 8;
                case "RIDESHARINGPARK":
                    return 9;
                case "STOPPLACE":
                    return 16;
                default:
                    return 2;
            }

        } else {
            return 2;
        }
    }

    /**
     * This method will add a prefix to places for WS calls
     *
     * @return formated id for ws call
     */
    public static String getIdPlaceForWS(Place place) {
        return formatIdPlaceForWS(place);
    }

}
