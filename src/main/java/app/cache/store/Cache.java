/*
 * Contract for storing and looking up CachedResource values by string key.
 */
package app.cache.store;

import app.cache.CachedResource;

/**
 * Keeps resources by key.
 */
public interface Cache {
    void put(String key, CachedResource value);

    CachedResource get(String key);

    void release();
}
