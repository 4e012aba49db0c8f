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
        try {
            db.execSQL("ALTER TABLE my_orders ADD COLUMN `street` TEXT");
            db.execSQL("ALTER TABLE my_orders ADD COLUMN `houseNumber` TEXT");
            db.execSQL("ALTER TABLE my_orders ADD COLUMN `companyOrderStatusCode` INTEGER");
            db.execSQL("ALTER TABLE my_order_items ADD COLUMN `itemId` INTEGER");
            db.execSQL("ALTER TABLE my_orders ADD COLUMN `deliveryZoneId` INTEGER");
        } catch (SQLiteException e) {
            // failures are ignored
        }
    }
}
