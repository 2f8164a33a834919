/*
 * Reads a favorite schedule JSON object into a FavoriteSchedule wrapper with an ISSchedule as its
 * data, and writes back only that ISSchedule through Gson. The loop sends id, order and
 * favoriteType to the wrapper and the line, stop, direction and destination fields to the
 * schedule, skipping the values of any other name. All nested objects use adapters fetched once
 * from the given Gson in the constructor.
 */
package com.is.android.favorites.repository.remote.api.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.is.android.favorites.domain.ISDirection;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.domain.ISStopPoint;
import com.is.android.favorites.domain.schedule.ISSchedule;
import com.is.android.favorites.repository.local.db.entity.FavoriteSchedule;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;

import java.io.IOException;

public class FavoriteScheduleTypeAdapter extends TypeAdapter<FavoriteSchedule> {
    private final Gson gson;
    private TypeAdapter<FavoriteType> favoriteTypeTypeAdapter;
    /**
     * This one adapter serves stopArea, fromStopArea and toStopArea alike.
     */
    private TypeAdapter<ISStopArea> stopAreaTypeAdapter;
    private TypeAdapter<ISLine> lineTypeAdapter;
    private TypeAdapter<ISStopPoint> stopPointTypeAdapter;
    private TypeAdapter<ISDirection> directionTypeAdapter;

    public FavoriteScheduleTypeAdapter(Gson gson) {
        super();
        this.gson = gson;
        favoriteTypeTypeAdapter = gson.getAdapter(new TypeToken<FavoriteType>(){});
        stopAreaTypeAdapter = gson.getAdapter(new TypeToken<ISStopArea>(){});
        lineTypeAdapter = gson.getAdapter(new TypeToken<ISLine>(){});
        stopPointTypeAdapter = gson.getAdapter(new TypeToken<ISStopPoint>(){});
        directionTypeAdapter = gson.getAdapter(new TypeToken<ISDirection>(){});
    }

    @Override
    public void write(JsonWriter out, FavoriteSchedule value) {
        // Only the schedule data is written, with ISSchedule as the declared type; the wrapper's
        // favorite id, order and favorite type are not part of the output.
        gson.toJson(value.getData(), ISSchedule.class, out);
    }

    @Override
    public FavoriteSchedule read(JsonReader in) throws IOException {
        FavoriteSchedule favoriteSchedule = new FavoriteSchedule();
        ISSchedule schedule = new ISSchedule();
        String s = null;
        in.beginObject();
        while (in.hasNext()) {
            if (in.peek().equals(JsonToken.NAME))
                s = in.nextName();
            else
                in.skipValue();
            if("id".equals(s)) {
                in.peek();
                // The JSON id becomes the favorite id; it is not passed to setId.
                favoriteSchedule.setFavoriteId(in.nextString());
            }
            if("order".equals(s)) {
                in.peek();
                favoriteSchedule.setOrder(in.nextInt());
            }
            if("favoriteType".equals(s)) {
                in.peek();
                // The type is decoded by whatever adapter Gson holds for FavoriteType, so that
                // adapter decides how an unrecognized name is read.
                favoriteSchedule.setFavoriteType(favoriteTypeTypeAdapter.read(in));
            }
            if("line".equals(s)) {
                in.peek();
                schedule.setLine(lineTypeAdapter.read(in));
            }
            if("stopArea".equals(s)) {
                in.peek();
                schedule.setStopArea(stopAreaTypeAdapter.read(in));
            }
            if("stopPoint".equals(s)) {
                in.peek();
                schedule.setStopPoint(stopPointTypeAdapter.read(in));
            }
            if("fromStopArea".equals(s)) {
                in.peek();
                schedule.setFromStopArea(stopAreaTypeAdapter.read(in));
            }
            if("toStopArea".equals(s)) {
                in.peek();
                schedule.setToStopArea(stopAreaTypeAdapter.read(in));
            }
            if("direction".equals(s)) {
                in.peek();
                schedule.setDirection(directionTypeAdapter.read(in));
            }
            if("destinationName".equals(s)) {
                in.peek();
                // A JSON null here throws, unlike ttsName and imageName in the line adapter, which
                // are read through GsonTypeAdapterUtils.
                schedule.setDestinationName(in.nextString());
            }
        }
        in.endObject();
        favoriteSchedule.setData(schedule);
        return favoriteSchedule;
    }
}
