/*
 * Builds an ItinerarySection from one JSON section object. Waypoints, e-bike energies and the
 * details block go to their own adapters, and the geometry string is decoded with PolylineUtils.
 * After the details block is read, its elevations and instructions get a back-reference to this
 * section. A non-empty bike-sharing system name from its bike stations is copied up to the
 * section. Once the object is closed, bounds are built from the geometry, and for a PEDESTRIAN
 * section the details parsed as bike details are moved into a new
 * ItinerarySectionPedestrianDetails. A default bike-sharing name is filled in last.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.payloads.DatePayload;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.itinerary.ItineraryElevation;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.ItinerarySectionPedestrianDetails;
import fr.nornetor.core.itinerary.webservices.utils.PolylineUtils;
import fr.nornetor.core.utils.Strings;

import java.io.IOException;

import static fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils.getInt;
import static fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils.getIntArray;
import static fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils.getString;

public class ItinerarySectionGsonAdapter extends TypeAdapter<ItinerarySection> {


    /**
     * Null until getInstance first creates the shared adapter.
     */
    private static ItinerarySectionGsonAdapter instance = null;

    /**
     * Child adapters are fetched once at class load and shared by every read call.
     */
    private static WaypointListGsonAdapter waypointListGsonAdapter = WaypointListGsonAdapter.getInstance();
    private static ItineraryEBikeEnergiesGsonAdapter itineraryEBikeEnergiesGsonAdapter = ItineraryEBikeEnergiesGsonAdapter
            .getInstance();
    private static ItinerarySectionBikeDetailsGsonAdapter itinerarySectionBikeDetailsGsonAdapter = ItinerarySectionBikeDetailsGsonAdapter
            .getInstance();
    private static ItinerarySectionPedestrianDetailsGsonAdapter itinerarySectionPedestrianDetailsGsonAdapter = ItinerarySectionPedestrianDetailsGsonAdapter
            .getInstance();

    public static ItinerarySectionGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItinerarySection read(JsonReader reader) throws IOException {
        // A JSON null yields a null section, and the token is consumed.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        ItinerarySection itinerarySection = new ItinerarySection();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "duration":
                    itinerarySection.duration = getInt(reader);
                    break;
                case "waypointsIndices":
                    // The key "waypointsIndices" fills indicesOfWaypointsInGeometry through
                    // getIntArray.
                    itinerarySection.indicesOfWaypointsInGeometry = getIntArray(reader);
                    break;
                case "eBikeDetails":
                    itinerarySection.eBikeEnergies = itineraryEBikeEnergiesGsonAdapter
                            .read(reader);
                    break;
                // The details block is always parsed with the bike-details adapter, whatever the
                // transport mode. That mode may appear later in the object, so the pedestrian case
                // is settled only after the loop.
                case "details":
                    itinerarySection.bikeDetails = itinerarySectionBikeDetailsGsonAdapter
                            .read(reader);
                    // The station system name is copied up only when it is non-empty. Otherwise
                    // the section keeps its own value until the default check after the loop.
                    if (itinerarySection.bikeDetails != null && itinerarySection.bikeDetails.bikeStations != null &&
                            !Strings.isNullOrEmpty(itinerarySection.bikeDetails.bikeStations.bikeSharingSystemName)) {
                        itinerarySection.bikeSharingSystemName = itinerarySection.bikeDetails.bikeStations.bikeSharingSystemName;
                    }
                    // Each elevation and instruction is linked back to this section. The same
                    // objects may later be handed to pedestrian details, so these links survive
                    // that move.
                    if (itinerarySection.bikeDetails != null && itinerarySection.bikeDetails.elevations != null) {
                        for (ItineraryElevation elevation: itinerarySection.bikeDetails.elevations) {
                            elevation.section = itinerarySection;
                        }
                    }
                    if (itinerarySection.bikeDetails != null && itinerarySection.bikeDetails.instructions != null) {
                        for (ItineraryInstruction instruction: itinerarySection.bikeDetails.instructions) {
                            instruction.section = itinerarySection;
                        }
                    }

                    break;
                case "geometry":
                    // Turns the encoded polyline text into the section's geometry.
                    itinerarySection.geometry = PolylineUtils.decode(getString(reader));
                    break;
                case "estimatedDatetimeOfDeparture":
                    // Both departure and arrival dates are parsed from strings by
                    // DatePayload.toDate.
                    itinerarySection.estimatedDateOfDeparture = DatePayload.toDate(getString(reader));
                    break;
                case "waypoints":
                    itinerarySection.waypoints = waypointListGsonAdapter.read(reader);
                    break;
                case "transportMode":
                    itinerarySection.transportMode = getString(reader);
                    break;
                case "estimatedDatetimeOfArrival":
                    itinerarySection.estimatedDateOfArrival = DatePayload.toDate(getString(reader));
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Bounds are computed only when a geometry was decoded. Otherwise bounds keeps its
        // default.
        if (itinerarySection.geometry != null) {
            itinerarySection.bounds = new Bounds(itinerarySection.geometry);
        }
        // Checked after the whole object is read, so the position of the transportMode key in the
        // JSON does not matter.
        if (itinerarySection.transportMode.equals("PEDESTRIAN")) {
            if (itinerarySection.bikeDetails != null) {
                // Six values are shared into the new pedestrian details: instructions, elevations,
                // distances, averageSpeed, summary and verticalGain. bikeType, bikeProfile and
                // bikeStations are not carried over.
                ItinerarySectionPedestrianDetails pedestrianDetails = new ItinerarySectionPedestrianDetails();
                itinerarySection.pedestrianDetails = pedestrianDetails;
                pedestrianDetails.instructions = itinerarySection.bikeDetails.instructions;
                pedestrianDetails.elevations = itinerarySection.bikeDetails.elevations;
                pedestrianDetails.distances = itinerarySection.bikeDetails.distances;
                pedestrianDetails.averageSpeed = itinerarySection.bikeDetails.averageSpeed;
                pedestrianDetails.summary = itinerarySection.bikeDetails.summary;
                pedestrianDetails.verticalGain = itinerarySection.bikeDetails.verticalGain;
                // A PEDESTRIAN section that had details returns with bikeDetails null and its data
                // in pedestrianDetails.
                itinerarySection.bikeDetails = null;
            }
        }

        // Runs for every section, including those with no bike stations, so bikeSharingSystemName
        // is never null or empty on return.
        if (Strings.isNullOrEmpty(itinerarySection.bikeSharingSystemName)) {
            itinerarySection.bikeSharingSystemName = "v\u00e9lo en libre service";
        }

        return itinerarySection;
    }

    @Override
    public void write(JsonWriter writer, ItinerarySection value)
            throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
