/*
 * Checked exception with a message. Its two shared instances are built once at class load, so
 * their stack traces are the ones captured then.
 */
package fr.nornetor.core.itinerary.exceptions;

/**
 * Thrown by ItineraryRequest.Builder.build() when the request cannot be sent.
 */
public class RequestBuidlerException extends Exception {

    public static final RequestBuidlerException NotEnougthWaypoints = new RequestBuidlerException("An itinerary request needs at least two waypoints");
    public static final RequestBuidlerException InvalidTransportMode = new RequestBuidlerException("Invalid transport mode");

    public RequestBuidlerException(String message) {
        super(message);
    }
}
