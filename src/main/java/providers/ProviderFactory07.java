/*
 * Dagger factory for a Repository: get() forwards the stored Service and Provider to
 * provideInstance, which calls provideRepository07 with the Provider object itself and casts the
 * Preconditions.d result.
 */
package providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import n3.Repository;

public final class ProviderFactory07 implements Factory {

    private final Service service;
    private final Provider provider;

    public ProviderFactory07(Service service, Provider provider) {
        this.service = service;
        this.provider = provider;
    }

    public static ProviderFactory07 create(Service service, Provider provider) {
        return new ProviderFactory07(service, provider);
    }

    public static Repository provideInstance(Service service, Provider provider) {
        return (Repository) Preconditions.checkNotNullFromProvides(service.provideRepository07(provider));
    }

    @Override
    public Repository get() {
        // Nothing is cached, so each get() calls the service method again.
        return provideInstance(service, provider);
    }
}
