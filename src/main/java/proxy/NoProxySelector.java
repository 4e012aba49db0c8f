/*
 * A stateless ProxySelector shared through INSTANCE, whose select answers every non-null URI with
 * a list built from Proxy.NO_PROXY.
 */
package proxy;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    private NoProxySelector() {
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException e) {
    }

    @Override
    public List select(URI uri) {
        // A null URI is rejected with IllegalArgumentException.
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        } else {
            return CollectionsKt.listOf(Proxy.NO_PROXY);
        }
    }
}
