package fr.nornetor.core.itinerary.webservices.utils;

public class ItineraryBikeTypePayloadUtils {

    /**
     * Any value other than exactly "SHARED", including null, maps to "REGULAR".
     */
    public static String fromPayload(String str) {
        return (str == null || !str.equals("SHARED")) ? "REGULAR" : "SHARED";
    }
}
