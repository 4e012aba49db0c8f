/*
 * Dagger factory that yields a Repository from Service.provideRepository11, passing the stored
 * Provider unresolved and casting what Preconditions.d returns.
 */
package providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import n3.Repository;

public final class ProviderFactory11  implements Factory {

    private final Service service;
    private final Provider provider;

    public ProviderFactory11(Service service, Provider provider) {
        this.service = service;
        this.provider = provider;
    }

    public static ProviderFactory11 create(Service service, Provider provider) {
        return new ProviderFactory11(service, provider);
    }

    /**
     * Static, so the same construction can run without a factory instance; get() simply passes its
     * two fields in.
     */
    public static Repository provideInstance(Service service, Provider provider) {
        return (Repository) Preconditions.checkNotNullFromProvides(service.provideRepository11(provider));
    }

    @Override
    public Repository get() {
        return provideInstance(service, provider);
    }
}
