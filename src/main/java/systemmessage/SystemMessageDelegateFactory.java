package systemmessage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemMessageDelegateFactory implements Factory<systemmessage.SystemMessageDelegate> {
  public SystemMessageDelegateFactory() {
  }

  @Override
  public systemmessage.SystemMessageDelegate get() {
    return newInstance();
  }

  public static SystemMessageDelegateFactory create() {
    return new SystemMessageDelegateFactory();
  }

  public static systemmessage.SystemMessageDelegate newInstance() {
    return new systemmessage.SystemMessageDelegate();
  }
}
