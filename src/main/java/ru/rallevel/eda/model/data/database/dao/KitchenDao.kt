package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single
import ru.rallevel.eda.model.data.database.entity.KitchenDb

@Dao
interface KitchenDao {
    @Query("SELECT * FROM ${FieldName.KitchenDb.tn} WHERE ${FieldName.cityId} = :cityId ORDER BY ${FieldName.sort} ASC")
    fun getKitchensByCity(cityId: Int): Single<List<KitchenDb>>
}
