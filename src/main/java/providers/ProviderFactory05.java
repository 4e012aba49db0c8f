/*
 * Dagger factory for a Repository: get() forwards the stored Service and Provider to
 * provideInstance, which calls provideRepository05 with the Provider object itself and casts the
 * Preconditions.d result.
 */
package providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import n3.Repository;

public final class ProviderFactory05 implements Factory {

    private final Service service;
    private final Provider provider;

    public ProviderFactory05(Service service, Provider provider) {
        this.service = service;
        this.provider = provider;
    }

    public static ProviderFactory05 create(Service service, Provider provider) {
        return new ProviderFactory05(service, provider);
    }

    public static Repository provideInstance(Service service, Provider provider) {
        return (Repository) Preconditions.checkNotNullFromProvides(service.provideRepository05(provider));
    }

    @Override
    public Repository get() {
        // No cache is kept, so every get() makes a fresh call to the service method.
        return provideInstance(service, provider);
    }
}
