/*
 * Starts a request builder with the SDK API key, an Android source header and a JSON Accept
 * header.
 */
package fr.nornetor.core.itinerary.webservices;

import fr.nornetor.core.NornetorSdk;

import okhttp3.Request;

public class RequestBuilders {
    public static Request.Builder common() {

        return new Request.Builder()
                .addHeader("Api-Key", NornetorSdk.getApiKey())
                .addHeader("Source", "Android")
                .addHeader("Accept", "application/json");
    }
}
