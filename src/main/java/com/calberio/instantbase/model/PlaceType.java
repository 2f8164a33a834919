/*
 * Tells whether an id string begins with one of sixteen known place type prefixes, such as the
 * ADDRESS|lat,lon ids that Place.getId generates.
 */
package com.calberio.instantbase.model;

import com.is.android.tools.StringTools;

public class PlaceType {

    public static boolean startsWith(String id) {
        if (StringTools.isNotEmpty(id)) {
            // Only the text before the first | is checked, case-sensitively: STOPAREA|42 and a
            // bare PARK give true, while a null or empty id or |42 gives false.
            String[] splitted = id.split("\\|");
            switch (splitted[0]) {
                case "ADDRESS":
                case "STOPAREA":
                case "STOPPLACE":
                case "STOPPOINT":
                case "PARK":
                case "PARKANDRIDE":
                case "RIDESHARINGPARK":
                case "BIKESHARINGSTATION":
                case "CARSHARINGSTATION":
                case "KICKSCOOTERSTATION":
                case "COMPANYPLACE":
                case "POINTOFSALE":
                case "POINTOFINTEREST":
                case "EVENT":
                case "FLIGHT":
                case "EXTERNALLOCATION": {
                    return true;
                }
            }
        }
        return false;
    }
}
