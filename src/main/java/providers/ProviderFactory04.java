/*
 * Dagger factory that produces a SetHolder. Unlike the sibling factories, it resolves its Provider
 * before calling the service: provideInstance takes the Set itself and passes it to
 * Service.provideSetHolder.
 */
package providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import o3.SetHolder;

public final class ProviderFactory04 implements Factory {

    private final Service service;
    private final Provider provider;


    public ProviderFactory04(Service service, Provider provider) {
        this.service = service;
        this.provider = provider;
    }

    public static ProviderFactory04 create(Service service, Provider provider) {
        return new ProviderFactory04(service, provider);
    }

    public static SetHolder provideInstance(Service service, Set eventHandlers) {
        return (SetHolder) Preconditions.checkNotNullFromProvides(service.provideSetHolder(eventHandlers));
    }

    @Override
    public SetHolder get() {
         // The Set is drawn from provider on every get(). The unchecked cast throws
         // ClassCastException if the provider yields something other than a Set.
         return provideInstance(service, (Set) provider.get());

    }
}
