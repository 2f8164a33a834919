package com.is.android.favorites.repository.remote.api.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.calberio.log.Timber;
import com.is.android.favorites.repository.local.db.entity.FavoriteLine;

/**
 * Registers FavoriteLineTypeAdapter for any requested type that can be assigned to FavoriteLine.
 * That includes FavoriteLine itself and its subtypes.
 */
public class FavoriteLineTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * Returns a type adapter for {@code type}, or null if this factory doesn't
     * support {@code type}.
     */
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Logs every type Gson asks this factory about.
        Timber.d("custom type: " + type.getType() + " >>> " + FavoriteLine.class.isAssignableFrom(type.getRawType()));
        if(FavoriteLine.class.isAssignableFrom(type.getRawType())) {

            return (TypeAdapter<T>)new FavoriteLineTypeAdapter(gson);
        }
        return null;
    }
}
