/*
 * Schema step from version 1 to 2 that empties both order tables, adds a review flag to my_orders
 * and rebuilds my_order_items.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration1To2 extends Migration {
    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "database");
        // Clearing rows first means the rebuilt items table starts empty and the new foreign key
        // never meets old rows.
        db.execSQL("DELETE FROM my_orders");
        db.execSQL("DELETE FROM my_order_items");
        db.execSQL("ALTER TABLE my_orders ADD COLUMN `haveLastReview` INTEGER DEFAULT 0 NOT NULL");
        // SQLite's ALTER TABLE cannot add a foreign key, so a new table is created and swapped in
        // by drop and rename; deleting an order cascades to its items.
        db.execSQL("CREATE TABLE IF NOT EXISTS my_order_items_new (`orderId` INTEGER NOT NULL, `name` TEXT NOT NULL, `photo` TEXT NOT NULL, `description` TEXT NOT NULL, `price` INTEGER NOT NULL, `count` INTEGER NOT NULL, `hasDiscount` INTEGER NOT NULL, `discountPrice` INTEGER NOT NULL, `discount` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, FOREIGN KEY(`orderId`) REFERENCES `my_orders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("DROP TABLE my_order_items");
        db.execSQL("ALTER TABLE my_order_items_new RENAME TO my_order_items");
    }
    
    Migration1To2() {
        super(1, 2);
    }
}
