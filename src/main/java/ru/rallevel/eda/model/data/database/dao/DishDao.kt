/*
 * Room DAO for cached dishes; replaceDishes swaps the table contents and records the cache time
 * that CompanyTimestampDao reads.
 */
package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import ru.rallevel.eda.model.data.database.entity.CompanyTimestampDb
import ru.rallevel.eda.model.data.database.entity.DishDb

@Dao
interface DishDao {
    /**
     * sortType 0 sorts by name, 1 by price ascending, and 2 by ordersCount descending; any other
     * value leaves only vip ordering.
     */
    @Query(
        "SELECT * FROM dishes WHERE companyId = :companyId AND categoryId = :categoryId AND blocked = 0 " +
                "ORDER BY vip DESC, CASE :sortType WHEN 0 THEN name END ASC, " +
                "CASE :sortType WHEN 1 THEN price END ASC, CASE :sortType WHEN 2 THEN ordersCount END DESC"
    )
    fun getDishes(companyId: Int, categoryId: Int, sortType: Int): Single<List<DishDb>>

    @Transaction
    @Insert
    fun insertDishes(dishes: List<DishDb>)

    @Transaction
    @Insert
    fun insertCompanyTimestamp(companyTimestamp: CompanyTimestampDb)

    @Query("DELETE FROM dishes")
    fun deleteDishes()

    @Query("SELECT * FROM dishes WHERE id = :id")
    fun getDish(id: Int): Single<DishDb>

    /**
     * Room expands idsList into one bound parameter per id.
     */
    @Query("SELECT * FROM dishes WHERE id IN (:idsList)")
    fun getDishesByIds(idsList: List<Int>): Single<List<DishDb>>

    @Transaction
    fun replaceDishes(dishes: List<DishDb>) = DishDaoHelper.saveDishes(this, dishes)

    class DishDaoHelper {
        companion object {
            fun saveDishes(dao: DishDao, dishes: List<DishDb>) {
                // Deletes dishes of every company, not just the new one, then stamps the time
                // under the first dish's companyId; an empty list just clears the table.
                dao.deleteDishes()
                if (dishes.isNotEmpty()) {
                    dao.insertDishes(dishes)
                    dao.insertCompanyTimestamp(
                        CompanyTimestampDb(
                            dishes[0].companyId,
                            System.currentTimeMillis()
                        )
                    )
                }
            }
        }
    }
}
