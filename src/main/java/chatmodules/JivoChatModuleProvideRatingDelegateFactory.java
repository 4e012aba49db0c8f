package chatmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JivoChatModuleProvideRatingDelegateFactory implements Factory<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>>> {
  private final chatmodules.JivoChatModule module;

  private final Provider<ratingitem.RatingDelegate> delegateProvider;

  public JivoChatModuleProvideRatingDelegateFactory(chatmodules.JivoChatModule module, Provider<ratingitem.RatingDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> get() {
    return provideRatingDelegate(module, delegateProvider.get());
  }

  public static JivoChatModuleProvideRatingDelegateFactory create(chatmodules.JivoChatModule module, Provider<ratingitem.RatingDelegate> delegateProvider) {
    return new JivoChatModuleProvideRatingDelegateFactory(module, delegateProvider);
  }

  public static com.hannesdorfmann.adapterdelegates4.AdapterDelegate<java.util.List<java.lang.Object>> provideRatingDelegate(chatmodules.JivoChatModule instance, ratingitem.RatingDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideRatingDelegate(delegate));
  }
}
