package retry;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BackoffFactory implements Factory<retry.Backoff> {
  public BackoffFactory() {
  }

  @Override
  public retry.Backoff get() {
    return newInstance();
  }

  public static BackoffFactory create() {
    return new BackoffFactory();
  }

  public static retry.Backoff newInstance() {
    return new retry.Backoff();
  }
}
