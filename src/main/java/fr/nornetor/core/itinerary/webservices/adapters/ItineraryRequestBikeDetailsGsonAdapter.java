/*
 * Writes a request's bike settings as one JSON object with seven named fields. The motor type is
 * converted through ItineraryBikeMotorTypePayloadUtils.toPayload before it is written.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryRequestBikeDetails;
import fr.nornetor.core.itinerary.webservices.utils.ItineraryBikeMotorTypePayloadUtils;

import java.io.IOException;

/**
 * Writes the bike settings of a request; a null value is written as JSON null.
 */
public class ItineraryRequestBikeDetailsGsonAdapter extends TypeAdapter<ItineraryRequestBikeDetails> {

    private static ItineraryRequestBikeDetailsGsonAdapter instance;

    /**
     * Creates the adapter on the first call and returns that same instance on each later call.
     */
    public static ItineraryRequestBikeDetailsGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryRequestBikeDetailsGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItineraryRequestBikeDetails read(JsonReader in) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }

    @Override
    public void write(JsonWriter out, ItineraryRequestBikeDetails value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // Fields are written in this fixed order. averageSpeed takes its value from
        // bikeAverageSpeed, so this JSON name differs from the field name.
        out.beginObject();
        out.name("bikeType").value(value.bikeType);
        out.name("bikeProfile").value(value.bikeProfile);
        out.name("averageSpeed").value(value.bikeAverageSpeed);
        out.name("eBike").value(value.eBike);
        out.name("batteryCapacity").value(value.batteryCapacity);
        out.name("electricPower").value(value.electricPower);
        // motorType is not written as it is but passed through toPayload, so the JSON holds
        // whatever that conversion returns.
        out.name("motorType").value(ItineraryBikeMotorTypePayloadUtils.toPayload(value.motorType));
        out.endObject();
    }
}
