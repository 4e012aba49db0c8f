/*
 * Builds the networking stack for the server API. It makes an OkHttp client that sends each
 * request through an ApiKeyInterceptor holding the stored key and preferences, a default Gson
 * instance, and a Retrofit-generated EdaApi that combines the two. The provider methods do not
 * call each other, so the caller must pass the client and the Gson into provideEdaApi. The
 * constructor's three values are kept in final fields and shared by every object the module
 * builds.
 */
package app.di;

import app.network.ApiKeyInterceptor;
import prefs.AppPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.rallevel.eda.model.data.server.EdaApi;

public final class ApiModule {

    private final String baseUrl;
    private final String apiKey;
    private final AppPreferences prefs;

    public ApiModule(String baseUrl, String apiKey, AppPreferences prefs) {
        // Kotlin's parameter checks throw at construction, so a module with a null base URL, key
        // or preferences can never exist.
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.prefs = prefs;
    }

    public final OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each call builds a new client with its own interceptor instance, and every interceptor
        // gets the same key and preferences.
        builder.addInterceptor(new ApiKeyInterceptor(apiKey, prefs));
        return builder.build();
    }

    public final Gson provideGson() {
        // A GsonBuilder with no options set gives the default Gson behaviour.
        Gson gson = new GsonBuilder().create();
        Intrinsics.checkNotNullExpressionValue(gson, "create(...)");
        return gson;
    }

    public final EdaApi provideEdaApi(OkHttpClient okHttpClient, Gson gson) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(gson, "gson");
        // Retrofit resolves endpoint paths against baseUrl, decodes bodies with the given Gson and
        // lets EdaApi methods return RxJava 2 types. Its baseUrl throws IllegalArgumentException
        // for a URL it cannot parse or whose path does not end in a slash.
        Object create = new Retrofit.Builder()
                .baseUrl(String.valueOf(baseUrl))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(EdaApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        // The cast holds because Retrofit's create returns an implementation of the interface
        // class it was given.
        return (EdaApi) create;
    }
}
