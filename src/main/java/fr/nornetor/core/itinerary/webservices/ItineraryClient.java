/*
 * Loads the itineraries for a request, reports them or the failure to a callback, and returns the
 * OkHttp Call.
 */
package fr.nornetor.core.itinerary.webservices;

import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;

import java.util.List;

import okhttp3.Call;

public interface ItineraryClient {

    Call loadItineraries(ItineraryRequest itineraryRequest, ItineraryClientCallback<List<Itinerary>> callback);
}
