/*
 * Schema step from version 4 to 5 adding an integer type column to kitchens; existing rows get 0
 * from the default.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration4To5 extends Migration {
    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "database");
        db.execSQL("ALTER TABLE kitchens ADD COLUMN `type` INTEGER DEFAULT 0 NOT NULL");
    }
    
    Migration4To5() {
        super(4, 5);
    }
}
