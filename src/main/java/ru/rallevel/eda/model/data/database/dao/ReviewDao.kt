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

    @Query(
        "UPDATE ${FieldName.ReviewDb.tn} SET ${FieldName.show} = " +
                ":show WHERE ${FieldName.id} = :orderId"
    )
    fun updateReviewVisibility(orderId: Int, show: Int)

    @Query("DELETE FROM ${FieldName.ReviewDb.tn}")
    fun deleteReviews()

    @Query("SELECT * FROM ${FieldName.ReviewDb.tn} WHERE ${FieldName.id} = :orderId")
    fun getReview(orderId: Int): Single<List<Review>>

    @Query("SELECT * FROM ${FieldName.ReviewDb.tn}")
    fun getReviews(): Single<List<Review>>
}
