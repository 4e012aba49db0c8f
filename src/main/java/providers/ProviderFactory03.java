/*
 * Dagger factory that builds a Repository from two injected providers: get() hands both,
 * unresolved, to Service.provideRepository03 through provideInstance and casts the Preconditions.d
 * result.
 */
package providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import n3.Repository;

public final class ProviderFactory03 implements Factory {

    private final Service service;
    private final Provider provider;
    /**
     * Argument order matters: provideInstance passes provider first and secondProvider second to
     * provideRepository03, so swapping the constructor arguments swaps what the service receives.
     */
    private final Provider secondProvider;

    public ProviderFactory03(Service service, Provider provider, Provider secondProvider) {
        this.service = service;
        this.provider = provider;
        this.secondProvider = secondProvider;
    }

    public static ProviderFactory03 create(Service service, Provider provider, Provider secondProvider) {
        return new ProviderFactory03(service, provider, secondProvider);
    }

    public static Repository provideInstance(Service service, Provider provider, Provider secondProvider) {
        return (Repository) Preconditions.checkNotNullFromProvides(service.provideRepository03(provider, secondProvider));
    }
    @Override
    public Repository get() {
        // Every call builds anew; the factory keeps no instance between calls.
        return provideInstance(service, provider, secondProvider);
    }
}
