/*
 * Builds the app's Room database stored under the name "database", with eleven schema steps that
 * each raise the version by one, from 1 up to 12. The constructor creates the step objects once,
 * and createDatabase hands all of them to a fresh builder on every call.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import ru.rallevel.eda.model.data.database.AppDatabase;

public final class AppDatabaseFactory {
    
    /**
     * Context Room uses to find and open the database file.
     */
    private final Context context;
    private final Migration1To2 migration1To2;
    private final Migration2To3 migration2To3;
    private final Migration3To4 migration3To4;
    private final Migration4To5 migration4To5;
    private final Migration5To6 migration5To6;
    private final Migration6To7 migration6To7;
    private final Migration7To8 migration7To8;
    private final Migration8To9 migration8To9;
    private final Migration9To10 migration9To10;
    private final Migration10To11 migration10To11;
    private final Migration11To12 migration11To12;
    
    public AppDatabaseFactory(Context context) {
        // Throws NullPointerException right away when context is null.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.migration1To2 = new Migration1To2();
        this.migration2To3 = new Migration2To3();
        this.migration3To4 = new Migration3To4();
        this.migration4To5 = new Migration4To5();
        this.migration5To6 = new Migration5To6();
        this.migration6To7 = new Migration6To7();
        this.migration7To8 = new Migration7To8();
        this.migration8To9 = new Migration8To9();
        this.migration9To10 = new Migration9To10();
        this.migration10To11 = new Migration10To11();
        this.migration11To12 = new Migration11To12();
    }
    
    /**
     * Returns a new database object on every call; the steps run when Room first opens the file,
     * not during this call.
     */
    public AppDatabase createDatabase() {
        
        // Room runs only the steps needed from the stored version, in order, then checks the
        // resulting tables against the entities of AppDatabase; a stored version with no path
        // through these steps makes opening fail.
        RoomDatabase build = Room.databaseBuilder(context, AppDatabase.class, "database")
                .addMigrations(migration1To2)
                .addMigrations(migration2To3)
                .addMigrations(migration3To4)
                .addMigrations(migration4To5)
                .addMigrations(migration5To6)
                .addMigrations(migration6To7)
                .addMigrations(migration7To8)
                .addMigrations(migration8To9)
                .addMigrations(migration9To10)
                .addMigrations(migration10To11)
                .addMigrations(migration11To12)
                .build();
        
        
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        // The cast holds because the builder was created for AppDatabase.class.
        return (AppDatabase)build;
    }
}
