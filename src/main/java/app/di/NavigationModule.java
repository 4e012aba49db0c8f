/*
 * Owns one Cicerone built around a new Router and hands out its router and navigator holder.
 * Because both come from the same Cicerone, commands sent through the router reach the navigator
 * set on the holder.
 */
package app.di;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;

import app.navigation2.Router;

public final class NavigationModule {

    private final Cicerone<Router> cicerone = Cicerone.Companion.create(new Router());

    public final Router getRouter() {
        return cicerone.getRouter();
    }

    public final NavigatorHolder getNavigatorHolder() {
        return cicerone.getNavigatorHolder();
    }
}
