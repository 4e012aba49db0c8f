package divider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DividerDelegateFactory implements Factory<divider.DividerDelegate> {
  public DividerDelegateFactory() {
  }

  @Override
  public divider.DividerDelegate get() {
    return newInstance();
  }

  public static DividerDelegateFactory create() {
    return new DividerDelegateFactory();
  }

  public static divider.DividerDelegate newInstance() {
    return new divider.DividerDelegate();
  }
}
