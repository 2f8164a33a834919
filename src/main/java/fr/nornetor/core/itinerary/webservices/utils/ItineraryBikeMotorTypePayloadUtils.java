/*
 * Returns "BELT_DRIVE" only for that exact string; any other value, null included, becomes
 * "MID_DRIVE".
 */
package fr.nornetor.core.itinerary.webservices.utils;

public class ItineraryBikeMotorTypePayloadUtils {

    public static String toPayload(String motorType) {
        return (motorType == null || !motorType.equals("BELT_DRIVE")) ? "MID_DRIVE" : "BELT_DRIVE";
    }
}
