package services;

import dagger.MembersInjector;

import ru.rallevel.eda.model.data.service.EdaFirebaseMessagingService;
import ru.rallevel.eda.presentation.message.MessagePresenter;

public abstract class MessagingServiceInjector implements MembersInjector<EdaFirebaseMessagingService> {

  public static void injectPresenter(EdaFirebaseMessagingService instance, MessagePresenter presenter) {
    instance.presenter = presenter;
  }
}
