package com.is.android.favorites.repository.remote.api.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.calberio.log.Timber;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;

/**
 * Returns FavoritePlaceTypeAdapter only when the requested type is exactly FavoritePlace.
 */
public class FavoritePlaceTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * Returns a type adapter for {@code type}, or null if this factory doesn't
     * support {@code type}.
     */
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Logs every type lookup that passes through this factory.
        Timber.d("custom type: " + type.getType() + " >>> " + (type.getRawType() == FavoritePlace.class));
        if(type.getRawType() == FavoritePlace.class) {

            return (TypeAdapter<T>)new FavoritePlaceTypeAdapter(gson);
        }
        return null;
    }
}
