/*
 * Keeps the SDK's API key and application context in static fields shared by the whole process, so
 * setup must run before getApiKey, which throws until a key is stored. Each getItineraryClient
 * call builds a new OkHttp-backed client.
 */
package fr.nornetor.core;

import android.content.Context;

import fr.nornetor.core.itinerary.webservices.ItineraryClient;
import fr.nornetor.core.itinerary.webservices.ItineraryClientOkHttp;
import fr.nornetor.core.utils.Strings;

public class NornetorSdk {
    
    private static String apiKey;
    private static Context context;

    public static String getApiKey() {
        if (Strings.isNullOrEmpty(apiKey)) {
            throw new RuntimeException("Nornetor SDK has not been initialized, please call NornetorSdk.setup(your Nornetor API key)");
        }

        return apiKey;
    }

    public static ItineraryClient getItineraryClient() {
        return new ItineraryClientOkHttp();
    }

    public static void setup(Context context, String apiKey) {
        if (context == null) {
            throw new IllegalArgumentException("Context given to NornetorSdk.setup() must not be null");
        }
        // A key containing a space is rejected along with one failing the null-or-empty check; the
        // message prints a null key as the bare word null and quotes any other.
        if (Strings.isNullOrEmpty(apiKey) || apiKey.contains(" ")) {
            throw new IllegalArgumentException("Your Nornetor API key is invalid : " + (apiKey == null ? "null" : "'" + apiKey + "'"));
        }
        // Both fields are assigned only after every check passes, so a failed setup leaves
        // previously stored values unchanged.
        NornetorSdk.context = context;
        NornetorSdk.apiKey = apiKey;
    }
}
