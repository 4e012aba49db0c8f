/*
 * Dagger factory for a Repository that needs nothing beyond the Service: provideInstance calls
 * provideRepository10 with no arguments and casts the Preconditions.d result.
 */
package providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import n3.Repository;

public final class ProviderFactory10 implements Factory {

    private final Service service;

    public ProviderFactory10(Service service) {
        this.service = service;
    }

    public static ProviderFactory10 create(Service service) {
        return new ProviderFactory10(service);
    }

    public static Repository provideInstance(Service service) {
        return (Repository) Preconditions.checkNotNullFromProvides(service.provideRepository10());
    }

    @Override
    public Repository get() {
        // Each get() asks the service again; nothing is stored.
        return provideInstance(service);
    }
}
