/*
 * Schema step from version 10 to 11 adding address, status and delivery zone columns to my_orders
 * and an item id to my_order_items.
 */
package app.di;

import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration10To11 extends Migration {
    
    Migration10To11() {
        super(10, 11);
    }
    
    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        
        Intrinsics.checkNotNullParameter(db, "database");
        // Each column is tried on its own, so one that already exists is skipped and the rest are
        // still added.
        execIgnoringFailure(db, "ALTER TABLE my_orders ADD COLUMN `street` TEXT");
        execIgnoringFailure(db, "ALTER TABLE my_orders ADD COLUMN `houseNumber` TEXT");
        execIgnoringFailure(db, "ALTER TABLE my_orders ADD COLUMN `companyOrderStatusCode` INTEGER");
        execIgnoringFailure(db, "ALTER TABLE my_order_items ADD COLUMN `itemId` INTEGER");
        execIgnoringFailure(db, "ALTER TABLE my_orders ADD COLUMN `deliveryZoneId` INTEGER");
    }

    /**
     * Swallows only SQLiteException; any other exception still propagates and fails the step.
     */
    private static void execIgnoringFailure(final SupportSQLiteDatabase db, final String sql) {
        try {
            db.execSQL(sql);
        } catch (SQLiteException e) {
            // failures are ignored per statement
        }
    }
}
