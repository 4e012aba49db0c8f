/*
 * Holds only the static provides method for PushProcessor. It passes Moshi, the push message
 * handler, schedulers, the push API and the profile and history repositories to the module's
 * providePushController. It throws if that returns null.
 */
package app.di2;

import com.fensanix.sdk.api.PushApi;
import com.fensanix.sdk.di.modules.PushMessageHandlerModule;
import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.push.handler.PushMessageHandler;
import com.fensanix.sdk.support.async.Schedulers;

import com.squareup.moshi.Moshi;

import app.push.PushProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class PushProcessorProvider implements Factory<PushProcessor> {
  public static PushProcessor providePushProcessor(PushMessageHandlerModule instance,
      Moshi moshi, PushMessageHandler pushMessageHandler, Schedulers schedulers, PushApi pushApi,
      ProfileRepository profileRepository, HistoryRepository historyRepository) {
    // Arguments go to providePushController in the order given, so callers must match that order exactly.
    return Preconditions.checkNotNullFromProvides(instance.providePushController(moshi, pushMessageHandler, schedulers, pushApi, profileRepository, historyRepository));
  }
}
