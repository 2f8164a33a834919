package com.is.android.data.local.cachedmanager;

import java.util.List;

/**
 * Where an {@link ObjectCachedManager} keeps its objects between runs.
 */
public interface ObjectCachedManagerBaseDiskCache<T extends ObjectCachable> {
    List<T> read(Class<T> type);

    void write(List<T> objects);
}
