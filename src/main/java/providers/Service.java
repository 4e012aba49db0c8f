package providers;

import java.util.Set;

import javax.inject.Provider;

import n3.Repository;
import o3.SetHolder;

/**
 * The module behind the ProviderFactory01–15 factories: one method per factory. Most take the
 * factory's Provider itself, not a value drawn from it.
 */
public interface Service {
    Repository provideRepository01(Provider provider);

    Repository provideRepository02(Provider provider);

    Repository provideRepository03(Provider provider, Provider secondProvider);

    SetHolder provideSetHolder(Set eventHandlers);

    Repository provideRepository05(Provider provider);

    Repository provideRepository06(Provider provider);

    Repository provideRepository07(Provider provider);

    Repository provideRepository08(Provider provider);

    Repository provideRepository09(Provider provider);

    Repository provideRepository10();

    Repository provideRepository11(Provider provider);

    Repository provideRepository12(Provider provider);

    Repository provideRepository13(Provider provider);

    Repository provideRepository14(Provider provider);

    Repository provideRepository15();
}
