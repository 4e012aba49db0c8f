package services;

import dagger.MembersInjector;

import com.google.gson.Gson;
import profile.ProfileInteractor;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.data.service.CallService;

public abstract class CallServiceInjector implements MembersInjector<CallService> {

  public static void injectApi(CallService instance, EdaApi api) {
    instance.api = api;
  }

  public static void injectProfileInteractor(CallService instance, ProfileInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectGson(CallService instance, Gson gson) {
    instance.gson = gson;
  }
}
