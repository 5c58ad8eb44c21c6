/*
 * Implements the Cache interface as a no-op: put discards every entry and release does nothing, so
 * get always returns null.
 */
package app.cache.store;

import app.cache.CachedResource;

/**
 * Cache implementation that stores nothing.
 */
public class ResourceCache implements Cache {

    @Override
    public void put(String key, CachedResource value) {

    }

    @Override
    public CachedResource get(String key) {
        return null;
    }

    @Override
    public void release() {

    }
}
