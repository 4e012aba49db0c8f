/*
 * Schema step from version 7 to 8 that rebuilds six tables: categories, companies, dishes, cart,
 * my_orders and my_order_items. It first creates each replacement under a _tmp name, then drops
 * all six originals, then renames every _tmp table into place. No rows are copied across, so after
 * this step those tables hold no rows.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration7To8 extends Migration {
    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "database");
        // categories gets both a required logo text column and a nullable logoUrl column, bringing
        // back the name the previous step renamed away beside the new one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories_tmp` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `companyId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `logo` TEXT NOT NULL, `logoUrl` TEXT, `blocked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Company action data lives in columns with the action prefix; NOT NULL columns here have
        // no defaults, so any later insert must supply them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `companies_tmp` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `kitchens` TEXT NOT NULL, `kitchenIds` TEXT NOT NULL, `offline` INTEGER NOT NULL, `address` TEXT NOT NULL, `deliverText` TEXT NOT NULL, `description` TEXT NOT NULL, `workTime` TEXT NOT NULL, `minPrice` INTEGER NOT NULL, `legalInfo` TEXT NOT NULL, `card` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `vipStartDate` INTEGER NOT NULL, `vipEndDate` INTEGER NOT NULL, `ordersCount` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `synonyms` TEXT NOT NULL, `logo` TEXT NOT NULL, `logoUrl` TEXT, `background` TEXT, `backgroundUrl` TEXT, `importantInfo` TEXT NOT NULL, `avgRate` REAL NOT NULL, `rateCount` INTEGER NOT NULL, `hasAction` INTEGER NOT NULL, `hideReviews` INTEGER NOT NULL, `hideRate` INTEGER NOT NULL, `hideTags` INTEGER NOT NULL, `pickupDescription` TEXT, `pickupDiscount` INTEGER, `isOnlyPickup` INTEGER NOT NULL, `canPayOnline` INTEGER NOT NULL, `hasDeliveryZones` INTEGER NOT NULL, `tagname` TEXT, `actionid` INTEGER, `actiontext` TEXT, `actioncompanyId` INTEGER, `actioncompanyName` TEXT, `actionlogo` TEXT, `actionlogoUrl` TEXT, `actionshowOnMain` INTEGER, `actionorder` INTEGER, `actiondate` INTEGER, `actiondateEndAsFriendly` TEXT, `actiontargetType` INTEGER, `actiontargetData` TEXT, `actiondescription` TEXT, `actionlegalInfo` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `dishes_tmp` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `price` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `photo` TEXT NOT NULL, `photoUrl` TEXT, `ordersCount` INTEGER NOT NULL, `hasDiscount` INTEGER NOT NULL, `discountPrice` INTEGER NOT NULL, `discount` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `isRecommendation` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // cart keys rows by its own autoincrement cartId and keeps id as a plain column, so the
        // same dish id can appear in several cart rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart_tmp` (`createdOn` INTEGER NOT NULL, `cartId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `companyId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `photo` TEXT NOT NULL, `photoUrl` TEXT, `description` TEXT NOT NULL, `price` INTEGER NOT NULL, `ordersCount` INTEGER NOT NULL, `discountPrice` INTEGER NOT NULL, `hasDiscount` INTEGER NOT NULL, `discount` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `isRecommendation` INTEGER NOT NULL)");
        // my_orders_tmp has no foreign keys, while my_order_items_tmp below references my_orders
        // by name, which resolves to the renamed table once the renames finish.
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_orders_tmp` (`id` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `companyName` TEXT NOT NULL, `companyLogo` TEXT NOT NULL, `companyLogoUrl` TEXT, `createDate` TEXT NOT NULL, `address` TEXT NOT NULL, `sum` TEXT NOT NULL, `canReview` INTEGER NOT NULL, `haveLastReview` INTEGER NOT NULL, `companyPhones` TEXT NOT NULL, `isPickup` INTEGER, `pickupId` INTEGER, `pickupName` TEXT, `pickupAddress` TEXT, `pickupLatitude` REAL, `pickupLongitude` REAL, `pickupIsWork` INTEGER, `isPayOnline` INTEGER NOT NULL, `onlinePayed` TEXT, `declineCode` INTEGER NOT NULL, `appliedDiscount` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_order_items_tmp` (`orderId` INTEGER NOT NULL, `name` TEXT NOT NULL, `photo` TEXT NOT NULL, `photoUrl` TEXT, `description` TEXT NOT NULL, `price` INTEGER NOT NULL, `count` INTEGER NOT NULL, `hasDiscount` INTEGER NOT NULL, `discountPrice` INTEGER NOT NULL, `discount` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, FOREIGN KEY(`orderId`) REFERENCES `my_orders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The drops come only after all six replacements exist, so a failed CREATE throws before
        // any original table is removed.
        db.execSQL("DROP TABLE categories");
        db.execSQL("DROP TABLE companies");
        db.execSQL("DROP TABLE dishes");
        db.execSQL("DROP TABLE cart");
        db.execSQL("DROP TABLE my_orders");
        db.execSQL("DROP TABLE my_order_items");
        // Renames must follow the drops because each target name stays taken until its original
        // table is gone.
        db.execSQL("ALTER TABLE categories_tmp RENAME TO categories");
        db.execSQL("ALTER TABLE companies_tmp RENAME TO companies");
        db.execSQL("ALTER TABLE dishes_tmp RENAME TO dishes");
        db.execSQL("ALTER TABLE cart_tmp RENAME TO cart");
        db.execSQL("ALTER TABLE my_orders_tmp RENAME TO my_orders");
        db.execSQL("ALTER TABLE my_order_items_tmp RENAME TO my_order_items");
    }
    
    Migration7To8() {
        super(7, 8);
    }
}
