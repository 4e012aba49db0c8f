// Stand-in for the HTTP cache library EdaApp configures at start (`cache.HttpCache`); the library could not be
// identified, so nothing serves it. This stand-in keeps what the app sets: the cache's size limit, the size it is
// cleaned down to, and its directory. It caches nothing itself (the app's requests go through OkHttp).
package cache;

import java.io.File;

public final class HttpCache {
    private static final HttpCache INSTANCE = new HttpCache();

    private long maxCacheSize;
    private long cleanupCacheSize;
    private File cacheDir;

    private HttpCache() {
    }

    public static HttpCache getInstance() {
        return INSTANCE;
    }

    public void setMaxCacheSize(long maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    public void setCleanupCacheSize(long cleanupCacheSize) {
        this.cleanupCacheSize = cleanupCacheSize;
    }

    public void setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
    }
}
