/*
 * Builds a text key for a trip from the type and id of its from, via and to places. The key is
 * written in from, via, to order, which differs from the parameter order.
 */
package com.is.android.favorites;

import com.is.android.favorites.domain.ISPlace;

import java.util.List;

public class FavoriteHelper {


    private FavoriteHelper() {}

    /**
     * Appends the type, then the id, with no separator; a null place appends "nullnull", because
     * StringBuilder writes null as the text null.
     */
    private static void appendPOIDescription(StringBuilder description, ISPlace place) {
        description.append(place==null?null:place.getType());
        description.append(place==null?null:place.getId());
    }

    /**
     * Example: from STOP_AREA with id a, no via, to ADDRESS with id b gives
     * "STOP_AREAa,nullnull,ADDRESSb".
     */
    public static String getCacheId(ISPlace from, ISPlace to, ISPlace via) {
        StringBuilder description = new StringBuilder();
        appendPOIDescription(description, from);
        description.append(",");
        appendPOIDescription(description, via);
        description.append(",");
        appendPOIDescription(description, to);
        return description.toString();
    }

    public static String getCacheId(ISPlace from, ISPlace to, List<ISPlace> via) {
        // Only the first via place counts; an empty list gives the same key as a null via.
        return getCacheId(from, to, via.isEmpty() ? null : via.get(0));
    }

}
