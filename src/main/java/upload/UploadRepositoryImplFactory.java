package upload;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadRepositoryImplFactory implements Factory<upload.UploadRepositoryImpl> {
  private final Provider<app.sdk.SdkContext> sdkContextProvider;

  private final Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider;

  private final Provider<com.fensanix.sdk.api.UploadApi> uploadApiProvider;

  private final Provider<storage.KeyValueStorage> storageProvider;

  public UploadRepositoryImplFactory(Provider<app.sdk.SdkContext> sdkContextProvider, Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<com.fensanix.sdk.api.UploadApi> uploadApiProvider, Provider<storage.KeyValueStorage> storageProvider) {
    this.sdkContextProvider = sdkContextProvider;
    this.schedulersProvider = schedulersProvider;
    this.uploadApiProvider = uploadApiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public upload.UploadRepositoryImpl get() {
    return newInstance(sdkContextProvider.get(), schedulersProvider.get(), uploadApiProvider.get(), storageProvider.get());
  }

  public static UploadRepositoryImplFactory create(Provider<app.sdk.SdkContext> sdkContextProvider, Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<com.fensanix.sdk.api.UploadApi> uploadApiProvider, Provider<storage.KeyValueStorage> storageProvider) {
    return new UploadRepositoryImplFactory(sdkContextProvider, schedulersProvider, uploadApiProvider, storageProvider);
  }

  public static upload.UploadRepositoryImpl newInstance(app.sdk.SdkContext sdkContext, com.fensanix.sdk.support.async.Schedulers schedulers, com.fensanix.sdk.api.UploadApi uploadApi, storage.KeyValueStorage storage) {
    return new upload.UploadRepositoryImpl(sdkContext, schedulers, uploadApi, storage);
  }
}
