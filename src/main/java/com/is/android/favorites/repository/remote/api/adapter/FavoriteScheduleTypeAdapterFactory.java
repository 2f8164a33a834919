/*
 * Gives Gson a FavoriteScheduleTypeAdapter when the requested raw type matches the check below,
 * and null otherwise so that Gson goes on to its other factories.
 */
package com.is.android.favorites.repository.remote.api.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.calberio.log.Timber;
import com.is.android.favorites.repository.local.db.entity.FavoriteSchedule;

public class FavoriteScheduleTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * Returns a type adapter for {@code type}, or null if this factory doesn't
     * support {@code type}.
     */
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Timber.d("custom type: " + type.getType() + " >>> " + type.getRawType().isAssignableFrom(FavoriteSchedule.class));
        // The check runs the other way from the line factory's: it matches FavoriteSchedule and
        // every class or interface FavoriteSchedule can be assigned to, so a request for Object
        // also gets this adapter.
        if(type.getRawType().isAssignableFrom(FavoriteSchedule.class)) {

            return (TypeAdapter<T>)new FavoriteScheduleTypeAdapter(gson);
        }
        return null;
    }
}
