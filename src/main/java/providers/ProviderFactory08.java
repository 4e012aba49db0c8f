/*
 * Dagger factory that yields a Repository from Service.provideRepository08, passing the stored
 * Provider unresolved and casting what Preconditions.d returns.
 */
package providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import n3.Repository;

public final class ProviderFactory08 implements Factory {

    private final Service service;
    private final Provider provider;

    public ProviderFactory08(Service service, Provider provider) {
        this.service = service;
        this.provider = provider;
    }

    public static ProviderFactory08 create(Service service, Provider provider) {
        return new ProviderFactory08(service, provider);
    }

    /**
     * Static, so the same construction can run without a factory instance; each call asks the
     * service anew.
     */
    public static Repository provideInstance(Service service, Provider provider) {
        return (Repository) Preconditions.checkNotNullFromProvides(service.provideRepository08(provider));
    }

    @Override
    public Repository get() {
        return provideInstance(service, provider);
    }
}
