package com.is.android.data.local.cachedmanager;

/**
 * An object an {@link ObjectCachedManager} keeps, known by its cache id.
 */
public interface ObjectCachable {
    String getCacheId();
}
