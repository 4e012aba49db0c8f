/*
 * Room DAO for order reviews: insert, update, toggle visibility per order, and read one order's
 * reviews or all visible ones.
 */
package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Single
import ru.rallevel.eda.model.data.database.entity.ReviewDb

@Dao
interface ReviewDao {
    @Transaction
    @Insert
    fun insertReview(review: ReviewDb)

    @Transaction
    @Update
    fun updateReview(review: ReviewDb)

    /**
     * show is stored as an integer; getReviews treats 1 as visible.
     */
    @Query("UPDATE reviews SET show = :show WHERE orderId = :orderId")
    fun updateReviewVisibility(orderId: Int, show: Int)

    /**
     * Drops reviews whose order in my_orders has canReview set to 0.
     */
    @Query("DELETE FROM reviews WHERE orderId IN (SELECT id FROM my_orders WHERE canReview = 0)")
    fun deleteReviews()

    @Query("SELECT * FROM reviews WHERE orderId = :orderId")
    fun getReview(orderId: Int): Single<List<ReviewDb>>

    @Query("SELECT * FROM reviews WHERE show = 1")
    fun getReviews(): Single<List<ReviewDb>>
}
