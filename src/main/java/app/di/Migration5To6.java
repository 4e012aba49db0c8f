/*
 * Schema step from version 5 to 6 adding online payment and delivery zone fields to companies and
 * my_orders.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration5To6 extends Migration {
    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "database");
        // The four NOT NULL columns default to 0, so existing companies and orders read as not
        // paying online, without delivery zones and with decline code 0; onlinePayed stays null.
        db.execSQL("ALTER TABLE companies ADD COLUMN `canPayOnline` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE my_orders ADD COLUMN `isPayOnline` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE my_orders ADD COLUMN `onlinePayed` TEXT");
        db.execSQL("ALTER TABLE my_orders ADD COLUMN `declineCode` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE companies ADD COLUMN `hasDeliveryZones` INTEGER NOT NULL DEFAULT 0");
    }
    
    Migration5To6() {
        super(5, 6);
    }
}
