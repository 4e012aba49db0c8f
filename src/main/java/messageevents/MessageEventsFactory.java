package messageevents;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageEventsFactory implements Factory<messageevents.MessageEvents> {
  private final Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider;

  public MessageEventsFactory(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public messageevents.MessageEvents get() {
    return newInstance(schedulersProvider.get());
  }

  public static MessageEventsFactory create(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider) {
    return new MessageEventsFactory(schedulersProvider);
  }

  public static messageevents.MessageEvents newInstance(com.fensanix.sdk.support.async.Schedulers schedulers) {
    return new messageevents.MessageEvents(schedulers);
  }
}
