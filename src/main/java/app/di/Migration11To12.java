/*
 * Schema step from version 11 to 12 adding a workTimes text column to companies.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration11To12 extends Migration {
    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "database");
        // NOT NULL needs a default for existing rows, which get the text '[]'.
        db.execSQL("ALTER TABLE companies ADD COLUMN `workTimes` TEXT NOT NULL DEFAULT '[]'");
    }
    
    Migration11To12() {
        super(11, 12);
    }
}
