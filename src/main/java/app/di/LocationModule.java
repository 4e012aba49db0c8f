/*
 * Stateless module for location. It obtains a FusedLocationProviderClient from Play services for a
 * context, builds an AddressLocator from the API, that client, the context, schedulers and
 * preferences, and wraps the locator in a LocationInteractor. The locator needs the client as an
 * input, so the client must be provided first.
 */
package app.di;

import android.content.Context;

import P6.LocationInteractor;
import app.location.AddressLocator;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import kotlin.jvm.internal.Intrinsics;

import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

import prefs.AppPreferences;

public final class LocationModule {

    public final FusedLocationProviderClient provideFusedLocationClient(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // LocationServices creates a client for the given context. The Kotlin check that follows
        // throws if that call returned null.
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
        Intrinsics.checkNotNullExpressionValue(client, "getFusedLocationProviderClient(...)");
        return client;
    }

    public final AddressLocator provideLocationRepository(
            EdaApi api,
            FusedLocationProviderClient fusedLocationProviderClient,
            Context context,
            SchedulersProvider schedulers,
            AppPreferences prefs
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(fusedLocationProviderClient, "fusedLocationProviderClient");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        // Arguments go to the AddressLocator constructor in the order they were received.
        return new AddressLocator(api, fusedLocationProviderClient, context, schedulers, prefs);
    }

    public final LocationInteractor provideLocationInteractor(AddressLocator locationRepository) {
        Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
        return new LocationInteractor(locationRepository);
    }
}
