/*
 * Holds a name fixed at construction and creates a MapInteractor that takes no arguments.
 */
package app.di;

import app.profile.MapInteractor;

public final class ProfileModule {

    private final String name;

    /**
     * The name is not null-checked, so it may be null.
     */
    public ProfileModule(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final MapInteractor provideProfileInteractor() {
        return new MapInteractor();
    }
}
