package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single
import ru.rallevel.eda.model.data.database.entity.OrderRatingDb
import ru.rallevel.eda.model.data.database.entity.TagDb

@Dao
interface OrderRatingDao {
    @Query(
        "SELECT r.*, t.${FieldName.id} AS tagId, t.${FieldName.name} " +
                "FROM ${FieldName.OrderRatingDb.tn} r " +
                "LEFT JOIN ${FieldName.TagDb.tn} t " +
                "ON r.${FieldName.id} = t.${FieldName.orderRatingId}"
    )
    fun getOrderRatings(): Single<Map<OrderRatingDb, List<TagDb>>>
}
