/*
 * Room DAO listing a city's kitchens by ascending order value.
 */
package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single
import ru.rallevel.eda.model.data.database.entity.KitchenDb

@Dao
interface KitchenDao {
    @Query("SELECT * FROM kitchens WHERE cityId = :cityId ORDER BY `order` ASC")
    fun getKitchensByCity(cityId: Int): Single<List<KitchenDb>>
}
