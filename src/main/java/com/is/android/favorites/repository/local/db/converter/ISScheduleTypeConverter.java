/*
 * Turns an ISSchedule into a JSON string and back with Gson.
 */
package com.is.android.favorites.repository.local.db.converter;

import com.google.gson.Gson;
import com.is.android.favorites.domain.schedule.ISSchedule;

public class ISScheduleTypeConverter {
    /**
     * Instance field, unlike the other converters, so each converter object carries its own Gson.
     */
    private Gson gsonConverter = new Gson();

    public ISSchedule toISSchedule(String value) {
        return gsonConverter.fromJson(value, ISSchedule.class);
    }

    public String toJsonISSchedule(ISSchedule schedule) {
        return gsonConverter.toJson(schedule);
    }
}
