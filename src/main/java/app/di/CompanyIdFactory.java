package app.di;

import dagger.internal.Factory;

public final class CompanyIdFactory implements Factory<Integer> {
  private final IntHolder holder;

  public CompanyIdFactory(IntHolder holder) {
    this.holder = holder;
  }

  @Override
  public Integer get() {
    return provideCompanyId(holder);
  }

  public static CompanyIdFactory create(IntHolder holder) {
    return new CompanyIdFactory(holder);
  }

  public static int provideCompanyId(IntHolder instance) {
    return instance.getValue();
  }
}
