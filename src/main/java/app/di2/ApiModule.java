/*
 * Builds the SDK's REST stack: an OkHttp client whose requests go to the chat server named by the
 * storage's endpoint setting (read at each request, so the setting can change at run time), a Moshi
 * converter, the ApiResponse call adapter, Retrofit and the API interfaces.
 */
package app.di2;

import androidx.annotation.Nullable;

import com.fensanix.sdk.api.MediaApi;
import com.fensanix.sdk.api.PushApi;
import com.fensanix.sdk.api.SdkApi;
import com.fensanix.sdk.api.TelemetryApi;
import com.fensanix.sdk.api.UploadApi;
import com.fensanix.sdk.logger.Logger;
import com.fensanix.sdk.network.response.ApiResponse;
import com.fensanix.sdk.support.async.Schedulers;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.sdk.SdkContext;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import storage.KeyValueStorage;

public final class ApiModule {
  /** Placeholder base URL; every request is moved onto the endpoint setting by the client. */
  static final String BASE_URL = "http://chat.invalid/";

  public ApiModule() {
  }

  public OkHttpClient provideOkHttpClient(SdkContext sdkContext, KeyValueStorage config, Logger logger) {
    return new OkHttpClient.Builder().addInterceptor(chain -> {
      Request request = chain.request();
      HttpUrl url = request.url();
      HttpUrl endpoint = HttpUrl.parse(config.getEndpoint());
      if (endpoint != null && "chat.invalid".equals(url.host())) {
        HttpUrl.Builder moved = endpoint.newBuilder();
        String prefix = endpoint.encodedPath().endsWith("/") ? endpoint.encodedPath() : endpoint.encodedPath() + "/";
        moved.encodedPath(prefix + url.encodedPath().substring(1));
        moved.encodedQuery(url.encodedQuery());
        url = moved.build();
        request = request.newBuilder().url(url).build();
      }
      logger.debug("HTTP " + request.method() + " " + url);
      return chain.proceed(request);
    }).build();
  }

  public Converter.Factory provideConverterFactory(Moshi moshi) {
    return MoshiConverterFactory.create(moshi);
  }

  public ApiResponse.Factory provideApiResponseFactory(Moshi moshi) {
    return new ApiResponse.Factory(moshi);
  }

  public CallAdapter.Factory provideCallAdapterFactory(Schedulers schedulers, ApiResponse.Factory responseFactory) {
    return new CallAdapter.Factory() {
      @Nullable
      @Override
      public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return responseFactory.adapterFor(returnType);
      }
    };
  }

  public Retrofit provideRetrofit(OkHttpClient client, Converter.Factory converter, CallAdapter.Factory callAdapter) {
    return new Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(client)
        .addConverterFactory(converter)
        .addCallAdapterFactory(callAdapter)
        .build();
  }

  public SdkApi provideSdkApi(Retrofit retrofit) {
    return retrofit.create(SdkApi.class);
  }

  public PushApi providePushApi(Retrofit retrofit) {
    return retrofit.create(PushApi.class);
  }

  public MediaApi provideMediaApi(Retrofit retrofit) {
    return retrofit.create(MediaApi.class);
  }

  public TelemetryApi provideTelemetryApi(Retrofit retrofit) {
    return retrofit.create(TelemetryApi.class);
  }

  public UploadApi provideUploadApi(Retrofit retrofit) {
    return retrofit.create(UploadApi.class);
  }
}
