/*
 * Receives a result on success, or the OkHttp response and error on failure.
 */
package fr.nornetor.core.itinerary.webservices;

import okhttp3.Response;

public interface ItineraryClientCallback<T> {

    void success(T response);

    void failure(Response response, Throwable throwable);
}
