/*
 * Dagger factory that yields a Repository from Service.provideRepository01, passing the stored
 * Provider itself rather than a value drawn from it, and casting what Preconditions.d returns.
 */
package providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import n3.Repository;

public final class ProviderFactory01 implements Factory {

    private final Service service;
    private final Provider provider;

    public ProviderFactory01(Service service, Provider provider) {
        this.service = service;
        this.provider = provider;
    }

    public static ProviderFactory01 create(Service service, Provider provider) {
        return new ProviderFactory01(service, provider);
    }

    public static Repository provideInstance(Service service, Provider provider) {
        return (Repository) Preconditions.checkNotNullFromProvides(service.provideRepository01(provider));
    }

    @Override
    public Repository get() {
        // Nothing is cached here, so every get() runs provideInstance again and the service method
        // is invoked once per request.
        return provideInstance(service, provider);
    }
}
