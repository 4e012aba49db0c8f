/*
 * Schema step from version 9 to 10 adding a delivery sum and a company online payment flag to
 * my_orders.
 */
package app.di;

import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration9To10 extends Migration {
    
    Migration9To10() {
        super(9, 10);
    }
    
    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        
        Intrinsics.checkNotNullParameter(db, "database");
        // Each ALTER has its own try, so if one column already exists the other is still added.
        try {
            db.execSQL("ALTER TABLE my_orders ADD COLUMN `sumDelivery` TEXT");
        } catch (SQLiteException e) {
            // failures are ignored
        }
        try {
            db.execSQL("ALTER TABLE my_orders ADD COLUMN `isCompanyCanPayOnline` INTEGER NOT NULL DEFAULT 0");
        } catch (SQLiteException e) {
            // failures are ignored
        }
    }
}
