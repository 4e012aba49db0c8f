package app.di;

import s4.h_2;

public final class ServerConfig {

    private final String url;
    private final int port;

    public ServerConfig(String url, int port) {
        h_2.f(url, "url");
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
