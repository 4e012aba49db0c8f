package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.rallevel.eda.model.data.database.entity.CartDb

@Dao
interface CartDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCartDish(cartDb: CartDb)

    @Insert
    fun insertCartDishes(cartDishes: List<CartDb>)

    @Query("SELECT * FROM ${FieldName.CartDb.tn}")
    fun observeCartDishes(): Flowable<List<CartDb>>

    @Query("SELECT ${FieldName.id} FROM ${FieldName.CartDb.tn}")
    fun observeCart(): Flowable<List<Int>>

    @Query(
        "SELECT ${FieldName.id}, ${FieldName.quantity} " +
                "FROM ${FieldName.CartDb.tn} LIMIT 1"
    )
    fun getCart(): Maybe<CartPreview>

    @Query("DELETE FROM ${FieldName.CartDb.tn}")
    fun clear()

    @Query("DELETE FROM ${FieldName.CartDb.tn} WHERE ${FieldName.id} = :id")
    fun deleteCartDish(id: Int)

    @Query("SELECT * FROM ${FieldName.CartDb.tn} WHERE ${FieldName.id} = :id")
    fun getCartDish(id: Int): Single<CartDb>
}
