package app.cache;

/**
 * A resource kept by a Cache under its key.
 */
public class CachedResource {
}
