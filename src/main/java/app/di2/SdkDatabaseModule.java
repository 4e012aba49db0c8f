/*
 * Builds the Room database from the application context held by SdkContext, under a fixed file
 * name. Every call builds a new database instance.
 */
package app.di2;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fensanix.sdk.db.SdkDb;

import app.sdk.SdkContext;

/**
 * Инициализация базы данных
 */
public final class SdkDatabaseModule {
  public SdkDatabaseModule() {
  }

  public SdkDb sdkDatabase(SdkContext sdkContext) {
    RoomDatabase.Builder builder = Room.databaseBuilder(sdkContext.getAppContext(), SdkDb.class, "jivo-sdk-db");
    return ((SdkDb)builder.build());
  }
}
