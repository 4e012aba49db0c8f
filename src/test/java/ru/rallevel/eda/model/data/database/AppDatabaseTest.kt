package ru.rallevel.eda.model.data.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.di.AppDatabaseFactory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.model.data.database.entity.CartDb

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var database: AppDatabase

    @Before
    fun setUp() {
        database = AppDatabaseFactory(context).createDatabase()
    }

    @After
    fun tearDown() = database.close()

    /** Room forbids queries on the main thread, which is the test's own thread under Robolectric. */
    private fun <T : Any> offMain(block: () -> T): T =
        Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    private fun dish(id: Int, companyId: Int) =
        Dish(id, "dish $id", companyId, 1, "", null, "", 10000, 0, 0, false, 0, false, false)

    @Test
    fun databaseFromVersion11IsMigratedTo12() {
        offMain { database.openHelper.writableDatabase.version }
        database.close()
        SQLiteDatabase.openDatabase(context.getDatabasePath("database").path, null, SQLiteDatabase.OPEN_READWRITE)
            .use {
                it.execSQL("ALTER TABLE companies DROP COLUMN workTimes")
                it.version = 11
            }

        database = AppDatabaseFactory(context).createDatabase()
        val migrated = offMain { database.openHelper.writableDatabase }
        assertEquals(12, migrated.version)
        migrated.query("SELECT workTimes FROM companies").use { assertEquals(0, it.count) }
    }

    @Test
    fun cartKeepsOneRowPerUnitAndCountsThemByDish() {
        val cart = database.getCartDao()
        assertTrue(offMain { cart.getCart().isEmpty.blockingGet() })

        offMain {
            cart.insertCartDishes(listOf(CartDb(dish(1, 7), createdOn = 1), CartDb(dish(1, 7), createdOn = 2)))
            cart.insertCartDish(CartDb(dish(2, 7), createdOn = 3))
        }
        assertEquals(3, offMain { cart.observeCartDishes().blockingFirst() }.size)
        assertEquals(2, offMain { cart.getCartDish(1).blockingGet() })
        assertEquals(7, offMain { cart.getCart().blockingGet() })
        assertEquals(
            listOf(1 to 2, 2 to 1),
            offMain { cart.observeCart().blockingFirst() }.map { it.dish.id to it.countDish }
        )

        offMain { cart.deleteCartDish(1) }
        assertEquals(
            listOf(1 to 1, 2 to 1),
            offMain { cart.observeCart().blockingFirst() }.map { it.dish.id to it.countDish }
        )
        offMain { cart.clear() }
        assertTrue(offMain { cart.observeCartDishes().blockingFirst() }.isEmpty())
    }
}
