/*
 * Schema step from version 3 to 4 adding recommendation flags to cart and dishes, pickup and
 * discount fields to companies and my_orders, and a new company_pickup_points table.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration3To4 extends Migration {
    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "database");
        // NOT NULL columns carry DEFAULT 0 because SQLite refuses to add a NOT NULL column without
        // a default; existing rows read as 0.
        db.execSQL("ALTER TABLE cart ADD COLUMN `createdOn` INTEGER DEFAULT 0 NOT NULL");
        db.execSQL("ALTER TABLE cart ADD COLUMN `isRecommendation` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE dishes ADD COLUMN `isRecommendation` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE companies ADD COLUMN `pickupDescription` TEXT");
        db.execSQL("ALTER TABLE companies ADD COLUMN `pickupDiscount` INTEGER");
        db.execSQL("ALTER TABLE companies ADD COLUMN `isOnlyPickup` INTEGER DEFAULT 0 NOT NULL");
        // The pickup fields on my_orders are nullable, so older orders read back with them as
        // null.
        db.execSQL("ALTER TABLE my_orders ADD COLUMN `isPickup` INTEGER");
        db.execSQL("ALTER TABLE my_orders ADD COLUMN `pickupId` INTEGER");
        db.execSQL("ALTER TABLE my_orders ADD COLUMN `pickupName` TEXT");
        db.execSQL("ALTER TABLE my_orders ADD COLUMN `pickupAddress` TEXT");
        db.execSQL("ALTER TABLE my_orders ADD COLUMN `pickupLatitude` REAL");
        db.execSQL("ALTER TABLE my_orders ADD COLUMN `pickupLongitude` REAL");
        db.execSQL("ALTER TABLE my_orders ADD COLUMN `pickupIsWork` INTEGER");
        // Being NOT NULL, appliedDiscount gives existing orders the text '[]'.
        db.execSQL("ALTER TABLE my_orders ADD COLUMN `appliedDiscount` TEXT NOT NULL DEFAULT '[]'");
        // Deleting a company removes its pickup points through the cascading foreign key, as long
        // as foreign key enforcement is on for the connection.
        db.execSQL("CREATE TABLE IF NOT EXISTS `company_pickup_points` (`id` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isWork` INTEGER NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY (companyId) REFERENCES companies(id) ON DELETE CASCADE)");
    }
    
    Migration3To4() {
        super(3, 4);
    }
}
