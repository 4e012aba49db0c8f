package domain;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadFileUseCaseFactory implements Factory<domain.UploadFileUseCase> {
  private final Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider;

  private final Provider<storage.KeyValueStorage> storageProvider;

  private final Provider<com.fensanix.sdk.api.MediaApi> mediaApiProvider;

  private final Provider<states.StateContext> stateContextProvider;

  private final Provider<com.fensanix.sdk.model.repository.upload.UploadRepository> uploadRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.rating.RatingRepository> ratingRepositoryProvider;

  private final Provider<com.fensanix.sdk.logger.Logger> loggerProvider;

  public UploadFileUseCaseFactory(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.api.MediaApi> mediaApiProvider, Provider<states.StateContext> stateContextProvider, Provider<com.fensanix.sdk.model.repository.upload.UploadRepository> uploadRepositoryProvider, Provider<com.fensanix.sdk.model.repository.rating.RatingRepository> ratingRepositoryProvider, Provider<com.fensanix.sdk.logger.Logger> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.mediaApiProvider = mediaApiProvider;
    this.stateContextProvider = stateContextProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public domain.UploadFileUseCase get() {
    return newInstance(schedulersProvider.get(), storageProvider.get(), mediaApiProvider.get(), stateContextProvider.get(), uploadRepositoryProvider.get(), ratingRepositoryProvider.get(), loggerProvider.get());
  }

  public static UploadFileUseCaseFactory create(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.api.MediaApi> mediaApiProvider, Provider<states.StateContext> stateContextProvider, Provider<com.fensanix.sdk.model.repository.upload.UploadRepository> uploadRepositoryProvider, Provider<com.fensanix.sdk.model.repository.rating.RatingRepository> ratingRepositoryProvider, Provider<com.fensanix.sdk.logger.Logger> loggerProvider) {
    return new UploadFileUseCaseFactory(schedulersProvider, storageProvider, mediaApiProvider, stateContextProvider, uploadRepositoryProvider, ratingRepositoryProvider, loggerProvider);
  }

  public static domain.UploadFileUseCase newInstance(com.fensanix.sdk.support.async.Schedulers schedulers, storage.KeyValueStorage storage, com.fensanix.sdk.api.MediaApi mediaApi, states.StateContext stateContext, com.fensanix.sdk.model.repository.upload.UploadRepository uploadRepository, com.fensanix.sdk.model.repository.rating.RatingRepository ratingRepository, com.fensanix.sdk.logger.Logger logger) {
    return new domain.UploadFileUseCase(schedulers, storage, mediaApi, stateContext, uploadRepository, ratingRepository, logger);
  }
}
