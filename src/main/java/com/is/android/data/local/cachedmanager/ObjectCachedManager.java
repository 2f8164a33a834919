package com.is.android.data.local.cachedmanager;

import java.util.ArrayList;
import java.util.List;

/**
 * Objects kept by cache id, in memory and on disk; the disk is read on first use and written on
 * each change.
 */
public class ObjectCachedManager<T extends ObjectCachable> {

    private final ObjectCachedManagerBaseDiskCache<T> diskCache;
    private final Class<T> type;
    private List<T> objects;

    public ObjectCachedManager(ObjectCachedManagerBaseDiskCache<T> diskCache, Class<T> type) {
        this.diskCache = diskCache;
        this.type = type;
    }

    private List<T> objects() {
        if (objects == null) {
            objects = diskCache.read(type);
        }
        return objects;
    }

    public synchronized List<T> getAll() {
        return new ArrayList<>(objects());
    }

    public synchronized boolean contains(String cacheId) {
        for (T object : objects()) {
            if (object != null && cacheId.equals(object.getCacheId())) return true;
        }
        return false;
    }

    /**
     * Adds the object, in place of the one of the same cache id if there is one.
     */
    public synchronized void put(T object) {
        removeFromList(object.getCacheId());
        objects().add(object);
        diskCache.write(objects());
    }

    public synchronized void remove(String cacheId) {
        if (removeFromList(cacheId)) {
            diskCache.write(objects());
        }
    }

    private boolean removeFromList(String cacheId) {
        boolean removed = false;
        List<T> list = objects();
        for (int i = list.size() - 1; i >= 0; i--) {
            T object = list.get(i);
            if (object != null && cacheId.equals(object.getCacheId())) {
                list.remove(i);
                removed = true;
            }
        }
        return removed;
    }
}
