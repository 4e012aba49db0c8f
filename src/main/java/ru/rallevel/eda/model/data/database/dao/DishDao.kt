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
    @Query(
        "SELECT * FROM ${FieldName.DishDb.tn} WHERE ${FieldName.companyId} = :companyId AND " +
                "${FieldName.categoryId} = :categoryId " +
                "ORDER BY (CASE WHEN (:sortType = 1) THEN ${FieldName.price} END) ASC, " +
                "(CASE WHEN (:sortType = 2) THEN ${FieldName.price} END) DESC, " +
                "${FieldName.categoryId} DESC, ${FieldName.sort} ASC, " +
                "${FieldName.price} DESC"
    )
    fun getDishes(companyId: Int, categoryId: Int, sortType: Int): Single<List<DishDb>>

    @Transaction
    @Insert
    fun insertDishes(dishes: List<DishDb>)

    @Transaction
    @Insert
    fun insertCompanyTimestamp(companyTimestamp: CompanyTimestampDb)

    @Query("DELETE FROM ${FieldName.DishDb.tn}")
    fun deleteDishes()

    @Query("SELECT * FROM ${FieldName.DishDb.tn} WHERE ${FieldName.id} = :id")
    fun getDish(id: Int): Single<DishDb>

    @Query("SELECT * FROM ${FieldName.DishDb.tn} WHERE ${FieldName.id} IN (:idsList)")
    fun getDishesByIds(idsList: List<Int>): Single<List<DishDb>>

    @Transaction
    fun saveDishes(dishes: List<DishDb>) = DishDaoHelper.saveDishes(this, dishes)

    class DishDaoHelper {
        companion object {
            fun saveDishes(dao: DishDao, dishes: List<DishDb>) {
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
