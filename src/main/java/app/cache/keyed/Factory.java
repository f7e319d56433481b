package app.cache.keyed;

/**
 * Factory pattern that provides an object starting from a key
 */
public interface Factory<K, T extends Keyed<K>> {
    /**
     * Called by ScopedCache.acquire with the context lock held. The result is cached under the
     * same key.
     */
    T create(K key);
}
