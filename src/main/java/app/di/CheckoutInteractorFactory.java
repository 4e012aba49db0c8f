/*
 * Supplies an AuthInteractor by passing the ApiDataSource from apiDataSourceProvider to
 * AuthParams.provideAuthInteractor. The data source is fetched again on every get(), so each
 * interactor is built around whatever that provider returns at that moment. A null result from the
 * module throws rather than being injected.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import auth.AuthInteractor;
import authdata.ApiDataSource;

public final class CheckoutInteractorFactory implements Factory<AuthInteractor> {
  private final AuthParams source;

  private final Provider<ApiDataSource> apiDataSourceProvider;

  public CheckoutInteractorFactory(AuthParams source,
      Provider<ApiDataSource> apiDataSourceProvider) {
    this.source = source;
    this.apiDataSourceProvider = apiDataSourceProvider;
  }

  @Override
  public AuthInteractor get() {
    return proxyProvideCheckoutInteractor(source, apiDataSourceProvider.get());
  }

  public static CheckoutInteractorFactory create(AuthParams source,
      Provider<ApiDataSource> apiDataSourceProvider) {
    return new CheckoutInteractorFactory(source, apiDataSourceProvider);
  }

  public static AuthInteractor proxyProvideCheckoutInteractor(AuthParams instance,
      ApiDataSource apiDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInteractor(apiDataSource));
  }
}
