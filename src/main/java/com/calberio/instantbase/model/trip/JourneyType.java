/*
 * Groups integer journey type codes into bike, car and ride-sharing sets through static membership
 * tests.
 */
package com.calberio.instantbase.model.trip;

import java.util.Arrays;
import java.util.List;

public class JourneyType {

    public static final List<Integer> BIKES = Arrays.asList(3, 2, 18, 19);
    public static final List<Integer> RIDESHARING_JOURNEY = Arrays.asList(8, 9);


    public static boolean isBikeJourney(int journeyType) {
            return BIKES.contains(journeyType);
    }

    public static boolean isCarJourney(int journeyType) {
            // Car codes are compared one by one instead of through a list like the other groups.
            return journeyType == 10 || journeyType == 4  || journeyType == 5  || journeyType == 6  || journeyType == 7;
    }

    public static boolean isRidesharingJourney(int journeyType) {
        return RIDESHARING_JOURNEY.contains(journeyType);
    }
}
