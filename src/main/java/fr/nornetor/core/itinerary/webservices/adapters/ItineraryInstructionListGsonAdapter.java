/*
 * Decodes turn-by-turn instructions sent as an array of rows, with a header row first. Column 0 is
 * the type, 1 the road name, 2 the distance to the next instruction, 3 the road type, 5 the
 * geometry index, 6 the cardinal direction and 7 the city names separated by ";". Other columns
 * are skipped. After reading, each instruction gets its distance from the previous one, and a
 * final arrival with no road name takes the road name of the instruction before it.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.utils.ItineraryInstructionCardinalDirectionUtils;
import fr.nornetor.core.itinerary.utils.ItineraryInstructionRoadTypeUtils;
import fr.nornetor.core.itinerary.utils.ItineraryInstructionTypeUtils;
import fr.nornetor.core.utils.Strings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ItineraryInstructionListGsonAdapter extends TypeAdapter<List<ItineraryInstruction>> {

    private static ItineraryInstructionListGsonAdapter instance;

    public static ItineraryInstructionListGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryInstructionListGsonAdapter();
        }
        return instance;
    }

    @Override
    public List<ItineraryInstruction> read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        List<ItineraryInstruction> list = new ArrayList<>();

        int indexLength = 0;
        int indexName = 0;

        in.beginArray();
        while (in.hasNext()) {
            ItineraryInstruction object = new ItineraryInstruction();
            // The header row is row 0, so data rows get indexes from 0 upward. The header object's
            // -1 is never seen because that object is thrown away.
            object.index = indexLength - 1;
            in.beginArray();
            while (in.hasNext()) {
                if (indexLength == 0) {
                    in.skipValue();
                } else if (indexName == 0) {
                    // Any failure while mapping the type string falls back to "UNKNOWN" instead of
                    // stopping the whole list.
                    try {
                        object.type = ItineraryInstructionTypeUtils.fromString(GsonTypeAdapterUtils.getString(in));
                    } catch (Exception e) {
                        object.type = "UNKNOWN";
                    }
                } else if (indexName == 1) {
                    object.roadName = GsonTypeAdapterUtils.getString(in);
                } else if (indexName == 2) {
                    object.distanceToNextInstruction = GsonTypeAdapterUtils.getInt(in);
                } else if (indexName == 3) {
                    try {
                        object.roadType = ItineraryInstructionRoadTypeUtils.fromString(GsonTypeAdapterUtils.getString(in));
                    } catch (Exception e) {
                        // A road type that cannot be mapped becomes "NONE".
                        object.roadType = "NONE";
                    }
                } else if (indexName == 5) {
                    object.indexInGeometry = GsonTypeAdapterUtils.getInt(in);
                } else if (indexName == 6) {
                    try {
                        object.cardinalDirection = ItineraryInstructionCardinalDirectionUtils.fromString(GsonTypeAdapterUtils.getString(in));
                    } catch (Exception e) {
                        // A direction that cannot be mapped becomes "North".
                        object.cardinalDirection = "North";
                    }
                } else if (indexName == 7) {
                    object.cityNames = new ArrayList<>();
                    String cityNames = GsonTypeAdapterUtils.getString(in);
                    // Empty pieces are dropped, so "Lyon;;Paris" gives [Lyon, Paris], and a null
                    // or empty string leaves an empty list.
                    if (!Strings.isNullOrEmpty(cityNames))
                        for (String city : cityNames.split(";"))
                            if (!Strings.isNullOrEmpty(city))
                                object.cityNames.add(city);
                } else {
                    in.skipValue();
                }
                indexName ++;
            }
            in.endArray();

            //ignore first line, containing only field names
            if (indexLength != 0) {
                list.add(object);
            }

            indexLength ++;
            indexName = 0;
        }

        in.endArray();

        // The distances are shifted by one position. For example, distances to the next
        // instruction of [100, 250, 0] give distances from the previous instruction of [0, 100,
        // 250].
        for (int i = 0; i < list.size(); i++) {
            if (i == 0)
                list.get(i).distanceFromPreviousInstruction = 0;
            else
                list.get(i).distanceFromPreviousInstruction = list.get(i - 1).distanceToNextInstruction;
        }

        // An array holding only the header row leaves the list empty, which is returned as is.
        if (list.isEmpty()) {
            return list;
        }
        ItineraryInstruction lastInstruction = list.get(list.size()-1);

        // This needs at least two instructions so that there is a previous road name to copy.
        if (Strings.isNullOrEmpty(lastInstruction.roadName) && lastInstruction.type.equals("REACHED_YOUR_DESTINATION") && list.size() > 1) {
            lastInstruction.roadName = list.get(list.size()-2).roadName;
        }

        return list;
    }

    @Override
    public void write(JsonWriter out, List<ItineraryInstruction> value) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
    
}
