/*
 * Room DAO reading every order rating with its tags, in a transaction so both load consistently.
 */
package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import ru.rallevel.eda.model.data.database.entity.OrderRatingWithTagsDb

@Dao
interface OrderRatingDao {
    @Transaction
    @Query("SELECT * FROM order_ratings")
    fun getOrderRatings(): Single<List<OrderRatingWithTagsDb>>
}
