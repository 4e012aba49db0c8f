/*
 * Caches values under a model plus a width and height, using an LRU cache whose keys are pooled
 * CacheKey objects. get borrows a key from the pool, looks up the value and hands the key straight
 * back. put gives its key to the cache, which returns it to the pool only when the entry is
 * evicted. All instances share one pool.
 */
package app.glide;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.util.Queue;

public class KeyedLruCache<A, V> {
  private final LruCache<CacheKey, V> cache;

  public KeyedLruCache(long size) {
    cache = new LruCache<CacheKey, V>(size) {
      @Override
      protected void onItemEvicted(CacheKey key, V item) {
        // Evicted keys go back to the pool.
        key.recycle();
      }
    };
  }

  public V get(A model, int width, int height) {
    CacheKey cacheKey = CacheKey.obtain(model, width, height);
    V result = cache.get(cacheKey);
    // The lookup key is never stored, so it can go back to the pool right away.
    cacheKey.recycle();

    return result;
  }

  public void put(A model, int width, int height, V value) {
    CacheKey cacheKey = CacheKey.obtain(model, width, height);
    // The cache now owns this key and the eviction callback recycles it later, so it is not
    // recycled here.
    cache.put(cacheKey, value);

  }

    final static class CacheKey {
        /**
         * Shared by every cache instance; each poll and offer is synchronized on this queue.
         */
        private static final Queue<CacheKey> keyPool = Util.createQueue(0);

        private int width;
        private int height;
        private Object model;

        private CacheKey() {
            // Private constructor.
        }

        static CacheKey obtain(Object model, int width, int height) {
            CacheKey result = null;
            synchronized (keyPool) {
                result = keyPool.poll();
            }
            if (result == null) {
                result = new CacheKey();
            }
            // A reused key still holds its old fields until init overwrites all three.
            result.init(model, width, height);

            return result;
        }

        private void init(Object model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof CacheKey) {
                CacheKey other = (CacheKey) o;
                return width == other.width && height == other.height && model.equals(other.model);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // E.g. height 2 and width 3 give 31*2+3 = 65, then 31*65 plus the model's hash.
            int result = height;
            result = 31 * result + width;
            result = 31 * result + model.hashCode();

            return result;
        }

        public void recycle() {
            synchronized (keyPool) {
                keyPool.offer(this);
            }
        }
    }
}
