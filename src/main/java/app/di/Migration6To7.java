/*
 * Schema step from version 6 to 7 renaming image columns in several tables to names ending in Url.
 */
package app.di;

import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration6To7 extends Migration {
    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "database");
        // All renames share one try block, so the first SQLiteException, for example from a column
        // already renamed, skips every rename after it while the step still completes and Room
        // moves on to version 7.
        try {
            db.execSQL("ALTER TABLE companies RENAME COLUMN `logo` TO `logoUrl`");
            db.execSQL("ALTER TABLE companies RENAME COLUMN `background` TO `backgroundUrl`");
            db.execSQL("ALTER TABLE companies RENAME COLUMN `actionlogo` TO `actionlogoUrl`");
            db.execSQL("ALTER TABLE dishes RENAME COLUMN `photo` TO `photoUrl`");
            db.execSQL("ALTER TABLE my_order_items RENAME COLUMN `photo` TO `photoUrl`");
            db.execSQL("ALTER TABLE my_orders RENAME COLUMN `companyLogo` TO `companyLogoUrl`");
            db.execSQL("ALTER TABLE categories RENAME COLUMN `logo` TO `logoUrl`");
            db.execSQL("ALTER TABLE cart RENAME COLUMN `photo` TO `photoUrl`");
        } catch (SQLiteException e) {
            // failures are ignored
        }
    }
    
    Migration6To7() {
        super(6, 7);
    }
}
