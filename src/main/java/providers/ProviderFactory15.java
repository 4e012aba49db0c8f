/*
 * Dagger factory for a Repository that needs only the Service: provideInstance calls
 * provideRepository15 with no arguments and casts the Preconditions.d result.
 */
package providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import n3.Repository;

public final class ProviderFactory15 implements Factory {

    private final Service service;

    public ProviderFactory15(Service service) {
        this.service = service;
    }

    public static ProviderFactory15 create(Service service) {
        return new ProviderFactory15(service);
    }

    public static Repository provideInstance(Service service) {
        return (Repository) Preconditions.checkNotNullFromProvides(service.provideRepository15());
    }

    @Override
    public Repository get() {
        // Each get() builds anew; nothing is stored.
        return provideInstance(service);
    }
}
