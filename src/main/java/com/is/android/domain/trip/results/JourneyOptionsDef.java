/*
 * Holds the string codes for journey options and picks the toll-related one from an avoid-tolls
 * flag; the JourneyOptions annotation marks String values meant to hold these codes.
 */
package com.is.android.domain.trip.results;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class JourneyOptionsDef {

    public static final String OPTION_TOLLCOST = "TOLLCOST";
    public static final String OPTION_AVOIDTOLLS = "AVOIDTOLLS";
    public static final String OPTION_ROADTRAFFIC = "ROADTRAFFIC";
    public static final String OPTION_ROADSEGMENTS = "ROADSEGMENTS";

    /**
     * With SOURCE retention the annotation is dropped at compile time, so nothing checks it at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface JourneyOptions {}



    /**
     * true gives OPTION_AVOIDTOLLS and false gives OPTION_TOLLCOST; the two road codes are never
     * returned here.
     */
    public static @JourneyOptions String isAvoidingTolls(boolean isAvoidingTolls) {
        return isAvoidingTolls ? OPTION_AVOIDTOLLS : OPTION_TOLLCOST ;
    }


}
