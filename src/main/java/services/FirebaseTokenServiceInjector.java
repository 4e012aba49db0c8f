package services;

import dagger.MembersInjector;

import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.data.service.FirebaseTokenService;

public abstract class FirebaseTokenServiceInjector implements MembersInjector<FirebaseTokenService> {

  public static void injectApi(FirebaseTokenService instance, EdaApi api) {
    instance.api = api;
  }
}
