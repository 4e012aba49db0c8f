/*
 * Dagger factory for a Repository: get() forwards the stored Service and Provider to
 * provideInstance, which calls provideRepository02 with the Provider object itself and casts the
 * Preconditions.d result.
 */
package providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import n3.Repository;

public final class ProviderFactory02 implements Factory {

    private final Service service;
    private final Provider provider;


    public ProviderFactory02(Service service, Provider provider) {
        this.service = service;
        this.provider = provider;
    }

    public static ProviderFactory02 create(Service service, Provider provider) {
        return new ProviderFactory02(service, provider);
    }

    /**
     * Static, so the same construction can run without a factory instance; each call asks the
     * service anew, with no caching.
     */
    public static Repository provideInstance(Service service, Provider provider) {
        return (Repository) Preconditions.checkNotNullFromProvides(service.provideRepository02(provider));
    }


    @Override
    public Repository get() {
        return provideInstance(service, provider);
    }
}
