/*
 * Holds one fixed default CacheEntry and a separate assignable cached entry.
 */
package coroutines.internal;

import cache.CacheEntry;

public abstract class CoroutineDefaults {

    public static final CacheEntry defaultContext = new CacheEntry(null, null, null, 15);
    public static CacheEntry cachedContext;

}
