/*
 * Declares the app's Room database: the fourteen entity tables it creates, the two Gson-backed
 * converters for list columns, and one accessor per DAO, eleven in all. Callers get a DAO from an
 * instance of this class and run queries through it. BasicDao writes the kitchen, category,
 * company, phone, work-time, pickup-point and rating tables. DishDao writes the dish and timestamp
 * tables, and CartDao and MyOrderDao write the cart and order tables.
 */
package ru.rallevel.eda.model.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.rallevel.eda.BuildConfig
import ru.rallevel.eda.model.data.database.converter.AppliedDiscountListConverter
import ru.rallevel.eda.model.data.database.converter.IntListListConverter
import ru.rallevel.eda.model.data.database.dao.BasicDao
import ru.rallevel.eda.model.data.database.dao.CartDao
import ru.rallevel.eda.model.data.database.dao.CategoryDao
import ru.rallevel.eda.model.data.database.dao.CompanyDao
import ru.rallevel.eda.model.data.database.dao.CompanyPickupPointDao
import ru.rallevel.eda.model.data.database.dao.CompanyTimestampDao
import ru.rallevel.eda.model.data.database.dao.DishDao
import ru.rallevel.eda.model.data.database.dao.KitchenDao
import ru.rallevel.eda.model.data.database.dao.MyOrderDao
import ru.rallevel.eda.model.data.database.dao.OrderRatingDao
import ru.rallevel.eda.model.data.database.dao.ReviewDao
import ru.rallevel.eda.model.data.database.entity.CartDb
import ru.rallevel.eda.model.data.database.entity.CategoryDb
import ru.rallevel.eda.model.data.database.entity.CompanyDb
import ru.rallevel.eda.model.data.database.entity.CompanyPickupPointDb
import ru.rallevel.eda.model.data.database.entity.CompanyTimestampDb
import ru.rallevel.eda.model.data.database.entity.DishDb
import ru.rallevel.eda.model.data.database.entity.KitchenDb
import ru.rallevel.eda.model.data.database.entity.OrderDb
import ru.rallevel.eda.model.data.database.entity.OrderItemDb
import ru.rallevel.eda.model.data.database.entity.OrderRatingDb
import ru.rallevel.eda.model.data.database.entity.CompanyPhoneDb
import ru.rallevel.eda.model.data.database.entity.ReviewDb
import ru.rallevel.eda.model.data.database.entity.TagDb
import ru.rallevel.eda.model.data.database.entity.CompanyWorkTimeDb

/**
 * The schema version is tied to the app version code, so every release with a higher code also
 * raises the database version. Room then needs a migration or a destructive fallback to open a
 * file from the older version. With exportSchema false no schema JSON is written, so no schema
 * export directory is required.
 */
@Database(
    entities = [KitchenDb::class, CategoryDb::class, CompanyDb::class,
        OrderRatingDb::class, TagDb::class, CompanyPhoneDb::class, CompanyPickupPointDb::class,
        ReviewDb::class, DishDb::class, CompanyWorkTimeDb::class, CartDb::class,
        OrderDb::class, OrderItemDb::class, CompanyTimestampDb::class],
    version = BuildConfig.VERSION_CODE,
    exportSchema = false
)
/**
 * These converters let Room store List<AppliedDiscount> and List<List<Int>> fields as JSON text
 * columns.
 */
@TypeConverters(AppliedDiscountListConverter::class, IntListListConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getReviewDao(): ReviewDao

    abstract fun getKitchenDao(): KitchenDao

    abstract fun getCategoryDao(): CategoryDao

    abstract fun getCompanyDao(): CompanyDao

    abstract fun getOrderRatingDao(): OrderRatingDao

    abstract fun getBasicDao(): BasicDao

    abstract fun getCompanyPickupPointDao(): CompanyPickupPointDao

    abstract fun getDishDao(): DishDao

    abstract fun getCartDao(): CartDao

    abstract fun getMyOrderDao(): MyOrderDao

    abstract fun getCompanyTimestampDao(): CompanyTimestampDao
}
