/*
 * Names the three trip search criteria in a fixed-size list from Arrays.asList, so adding to it
 * throws.
 */
package com.calberio.instantbase.model.trip;

import java.util.Arrays;
import java.util.List;

public class TripSearchCriteria {

    public final static List<String> CRITERIAS = Arrays.asList(
            "FASTEST",
            "FEWER_TRANSFERS",
            "LESS_WALKING"
    );

}
