/*
 * Immutable pair of a non-null server URL and a port, read by UrlFactory and PortFactory. The port
 * is stored as given, with no range check.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class ServerConfig {

    private final String url;
    private final int port;

    public ServerConfig(String url, int port) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.port = port;
    }

    public final int getPort() {
        return port;
    }

    public final String getUrl() {
        return url;
    }
}
