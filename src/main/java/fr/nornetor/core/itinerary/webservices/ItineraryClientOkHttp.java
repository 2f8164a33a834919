/*
 * Sends an itinerary request to the routing backend as a JSON POST and hands the decoded list of
 * itineraries to a callback that the caller supplies. loadItineraries serializes the request with
 * the shared Gson instance and puts its display flags in the query string of the URL from
 * NornetorApiUrlBuilder. It then adds the common headers from RequestBuilders and enqueues the
 * call on the OkHttpClient. The answer comes back through OkHttp's asynchronous callback, where a
 * 2xx body is parsed into itineraries and every other outcome is reported as a failure.
 */
package fr.nornetor.core.itinerary.webservices;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.common.webservices.adapters.GsonBuilders;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Classe permettant d'interroger le serveur et
 * d'obtenir un ou des itinéraires le liant à une origine et une destination
 */
public class ItineraryClientOkHttp implements ItineraryClient {

    /**
     * Each loadItineraries call creates one new Call from this client.
     */
    private OkHttpClient client;

    private NornetorApiUrlBuilder urlBuilder;

    /**
     * The constructors chain their defaults: with no arguments a new OkHttpClient is used, and
     * with no builder a new NornetorApiUrlBuilder is used.
     */
    public ItineraryClientOkHttp() {
        this(new OkHttpClient());
    }

    public ItineraryClientOkHttp(OkHttpClient client) {
        this(client, new NornetorApiUrlBuilder());
    }

    public ItineraryClientOkHttp(OkHttpClient client, NornetorApiUrlBuilder urlBuilder) {
        this.client = client;
        this.urlBuilder = urlBuilder;
    }

    /**
     * Charge une liste d'itinéraires
     *
     * @param itineraryRequest Item contenant les détails du déplacement
     * @param callback Callback appelé lors de la réponse à la requête
     * @return {@link Call} l'appel permettant d'interroger le serveur
     */
    @Override
    public Call loadItineraries(final ItineraryRequest itineraryRequest, final ItineraryClientCallback<List<Itinerary>> callback) {
        // A null request is reported through the callback with a null response, and null is
        // returned instead of a Call.
        if (itineraryRequest == null && callback != null) {
            callback.failure(null, new IllegalArgumentException("Parameter 'itineraryRequest' can not be null."));
            return null;
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        String body = GsonBuilders.getInstance().toJson(itineraryRequest);


        // Each flag is written as the string "true" or "false". single_result is the inverse of
        // alternatives, so alternatives = true sends single_result=false.
        HttpUrl httpUrl = urlBuilder.base()
                .addQueryParameter("geometry", "" + itineraryRequest.geometry)
                .addQueryParameter("instructions", "" + itineraryRequest.instructions)
                .addQueryParameter("elevations", "" + itineraryRequest.elevations)
                .addQueryParameter("single_result", "" + !itineraryRequest.alternatives)
                .addQueryParameter("energy", "" + itineraryRequest.energy)
                .build();

        Request request = RequestBuilders.common()
                .url(httpUrl)
                .post(RequestBody.create(JSON, body))
                .build();

        Call call = client.newCall(request);
        // enqueue returns at once, and the returned Call can be used to cancel the request. The
        // callbacks below run later on an OkHttp worker thread, and each one checks callback for
        // null because it is optional.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null)
                    callback.failure(null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful covers status codes 200 to 299. A 2xx body that cannot be read or
                // parsed is still reported as a failure that carries the response.
                if (response.isSuccessful()) {
                    try {
                        String json = response.body().string();
                        // A body that is not valid JSON throws a Gson exception that is caught
                        // below and reported as a failure.
                        ArrayList<Itinerary> itineraries = GsonBuilders.getInstance().fromJson(json, new TypeToken<ArrayList<Itinerary>>() {}.getType());

                        if (callback != null)
                            callback.success(itineraries);
                    } catch (IOException | JsonParseException e) {
                        // The message carries the status, for example "200 : OK", and the read or
                        // parse exception is attached as the cause.
                        if (callback != null)
                            callback.failure(response, new RuntimeException(response.code() + " : " + response.message(), e));
                    }

                } else {
                    // A non-2xx response, for example a 404, fails with "404 : " followed by the
                    // reason phrase and no cause.
                    if (callback != null)
                        callback.failure(response, new RuntimeException(response.code() + " : " + response.message()));
                }
            }
        });

        return call;
    }
}
