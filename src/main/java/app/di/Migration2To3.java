/*
 * Schema step from version 2 to 3 that recreates reviews keyed by orderId and adds a
 * company_timestamps table.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration2To3 extends Migration {
    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "database");
        // Old reviews are dropped without copying, and DROP without IF EXISTS throws if the table
        // is absent.
        db.execSQL("DROP TABLE reviews");
        db.execSQL("CREATE TABLE IF NOT EXISTS `reviews` (`orderId` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `rate` INTEGER NOT NULL, `tagIds` TEXT NOT NULL, `comment` TEXT NOT NULL, `show` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `company_timestamps` (`id` INTEGER NOT NULL, `dishes` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
    
    Migration2To3() {
        super(2, 3);
    }
}
