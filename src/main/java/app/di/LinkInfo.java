/*
 * Immutable pair of a title and a URL, both checked for null at construction and read through two
 * getters.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class LinkInfo {

    private final String title;
    private final String url;

    public LinkInfo(String title, String url) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        this.title = title;
        this.url = url;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }
}
