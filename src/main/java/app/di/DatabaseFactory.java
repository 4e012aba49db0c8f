/*
 * Dagger factory for AppDatabase that passes each get() to createDatabase on the stored
 * AppDatabaseFactory and rejects a null result with a NullPointerException. It keeps no database
 * of its own between calls.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rallevel.eda.model.data.database.AppDatabase;

public final class DatabaseFactory implements Factory<AppDatabase> {
  private final AppDatabaseFactory module;

  public DatabaseFactory(AppDatabaseFactory module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module);
  }

  public static DatabaseFactory create(AppDatabaseFactory module) {
    return new DatabaseFactory(module);
  }

  public static AppDatabase provideAppDatabase(AppDatabaseFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.createDatabase());
  }
}
