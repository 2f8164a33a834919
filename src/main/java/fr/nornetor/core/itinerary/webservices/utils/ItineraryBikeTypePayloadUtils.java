package fr.nornetor.core.itinerary.webservices.utils;

public class ItineraryBikeTypePayloadUtils {

    /**
     * Any value other than exactly "SHARED", including null, maps to "REGULAR".
     */
    public static String fromPayload(String bikeType) {
        return (bikeType == null || !bikeType.equals("SHARED")) ? "REGULAR" : "SHARED";
    }
}
