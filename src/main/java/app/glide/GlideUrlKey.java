/*
 * Identifies an image request to Glide's caches by its URL text and request headers. The
 * constructors set exactly one of url or urlString, and getStringUrl reads whichever is present.
 * That text feeds equals, hashCode, toString and the disk key bytes, while toUrl builds a
 * percent-encoded URL only on demand. Derived values are computed on first use and then kept in
 * fields.
 */
package app.glide;

import com.bumptech.glide.util.Preconditions;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.Headers;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

/**
 * A cache key for a URL, given either as a {@link URL} or as a string, together with its
 * request headers.
 */
public class GlideUrlKey implements com.bumptech.glide.load.Key
{


    private final URL url;

    private final String urlString;
    public GlideUrlKey(URL url) {
        this(url, Headers.DEFAULT);
    }

    private final Headers headers;
    private String stringUrl;
    private URL safeUrl;
    private volatile byte[] cacheKeyBytes;
    private int hashCode;

    private byte[] getCacheKeyBytes() {
        if (cacheKeyBytes == null) {
            // Only the URL text goes into the disk key bytes; the headers add nothing to them.
            cacheKeyBytes = getStringUrl().getBytes(CHARSET);
        }
        return cacheKeyBytes;
    }

    public GlideUrlKey(String urlString) {
        this(urlString, Headers.DEFAULT);
    }


    public GlideUrlKey(URL url, Headers headers) {
        this.url = Preconditions.checkNotNull(url);
        this.urlString = null;
        this.headers = Preconditions.checkNotNull(headers);
    }

    public GlideUrlKey(String url, Headers headers) {
        this.url = null;
        this.urlString = Preconditions.checkNotEmpty(url);
        this.headers = Preconditions.checkNotNull(headers);
    }

    private String getSafeStringUrl() {
        // An empty field means the value has not been computed yet; url is read only when no
        // string was given.
        if (TextUtils.isEmpty(stringUrl)) {
            String unsafeStringUrl = urlString;
            if (TextUtils.isEmpty(unsafeStringUrl)) {
                unsafeStringUrl = Preconditions.checkNotNull(url).toString();
            }
            // Uri.encode escapes every character outside the listed set, so "a b.png" becomes
            // "a%20b.png" while slashes, query marks and existing % escapes are left as they are.
            stringUrl = Uri.encode(unsafeStringUrl, "@#&=*+-_.,:!?()/~'%;$");
        }
        return stringUrl;
    }

    private URL getSafeUrl() throws MalformedURLException {
        if (safeUrl == null) {
            safeUrl = new URL(getSafeStringUrl());
        }
        return safeUrl;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getCacheKeyBytes());
    }

    public String getStringUrl() {
        return urlString != null ? urlString : Preconditions.checkNotNull(url).toString();
    }

    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideUrlKey) {
            GlideUrlKey other = (GlideUrlKey) o;
            // Compares the raw text, not the encoded form, so "a b" and "a%20b" are different
            // keys.
            return getStringUrl().equals(other.getStringUrl())
                    && headers.equals(other.headers);
        }
        return false;
    }

    public URL toUrl() throws MalformedURLException {
        return getSafeUrl();
    }

    @Override
    public int hashCode() {
        // Zero means not computed yet; a key whose real hash is 0 recomputes it on every call but
        // always gets the same value.
        if (hashCode == 0) {
            hashCode = getStringUrl().hashCode();
            // Mixes in the same two parts that equals compares, so equal keys always produce equal
            // hashes.
            hashCode = 31 * hashCode + headers.hashCode();
        }
        return hashCode;
    }

    @Override
    public String toString() {
        return getStringUrl();
    }
}
