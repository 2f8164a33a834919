/*
 * Turns an encoded polyline string into a list of GeoPoint coordinates. Each point is stored as
 * two variable-length, sign-folded deltas (latitude, then longitude) that are added to running
 * totals.
 */
package fr.nornetor.core.itinerary.webservices.utils;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.utils.Strings;

import java.util.ArrayList;
import java.util.List;

public class PolylineUtils {
    public static List<GeoPoint> decode(String encoded) {
        // Always allocates a fresh list.
        return decode(encoded, null);
    }

    // Decodes an encoded polyline with a precision of 1e-6.
    public static List<GeoPoint> decode(String encoded, List<GeoPoint> list) {
        // Null or empty input gives null, not an empty list.
        if (Strings.isNullOrEmpty(encoded)) {
            return null;
        }
        // A list passed in is appended to and then returned.
        if (list == null) {
            list = new ArrayList<>();
        }
        int length = encoded.length();
        double lat = 0.0d;
        double lng = 0.0d;
        int index = 0;
        while (index < length) {
            int result = 0;
            int shift = 0;
            int chunk;
            do {
                // Each character minus 63 gives a 5-bit payload, with bit 32 marking that more
                // characters follow. For example, 'A' (65) gives chunk 2, which ends the value
                // with result 2. A string cut off mid-value throws
                // StringIndexOutOfBoundsException.
                chunk = encoded.charAt(index++) - '?';
                result |= (chunk & 31) << shift;
                shift += 5;
            } while (chunk >= 32);
            // An odd result is a negative delta. For example, result 2 gives +1 and result 3 gives
            // ~1 = -2; each is scaled by 1e-6 and added to the running latitude.
            lat += ((result & 1) != 0 ? ~(result >> 1) : result >> 1) / 1000000.0d;
            result = 0;
            shift = 0;
            do {
                chunk = encoded.charAt(index++) - '?';
                result |= (chunk & 31) << shift;
                shift += 5;
            } while (chunk >= 32);
            int delta = result >> 1;
            if ((result & 1) != 0) {
                delta = ~delta;
            }
            lng += delta / 1000000.0d;
            list.add(new GeoPoint(lat, lng));
        }
        return list;
    }
}
