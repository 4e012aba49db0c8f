/*
 * Room DAO for the cart, which holds one row per added unit of a dish, so quantities come from
 * counting rows with the same dish id.
 */
package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.rallevel.eda.model.data.database.entity.CartDb
import ru.rallevel.eda.model.data.database.entity.CountCartDb

@Dao
interface CartDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCartDish(cartDb: CartDb)

    @Insert
    fun insertCartDishes(cartDishes: List<CartDb>)

    @Query("SELECT * FROM cart")
    fun observeCartDishes(): Flowable<List<CartDb>>

    /**
     * Groups rows by dish id to get countDish and the earliest createdOn, then joins back for dish
     * fields; three rows of dish 5 give one item with countDish 3.
     */
    @Query(
        "SELECT DISTINCT a.createdOn, a.countDish, b.id, b.name, b.blocked, b.categoryId, b.companyId, " +
                "b.description, b.discount, b.discountPrice, b.vip, b.price, b.photo, b.photoUrl, b.ordersCount, " +
                "b.isRecommendation, b.hasDiscount FROM (SELECT min(createdOn) as createdOn, id, count(*) as countDish " +
                "FROM cart GROUP BY id ORDER BY createdOn) as a LEFT JOIN cart as b ON a.id=b.id"
    )
    fun observeCart(): Flowable<List<CountCartDb>>

    /**
     * Emits the company id of any one cart row, or completes empty when the cart has none.
     */
    @Query("SELECT companyId FROM cart LIMIT 1")
    fun getCart(): Maybe<Int>

    @Query("DELETE FROM cart")
    fun clear()

    /**
     * Removes only the newest row of that dish, the one with the highest cartId, so each call
     * lowers its count by one.
     */
    @Query("DELETE FROM cart WHERE cartId = (SELECT cartId FROM cart WHERE id = :id ORDER BY cartId DESC LIMIT 1)")
    fun deleteCartDish(id: Int)

    @Query("SELECT count(*) FROM cart WHERE id = :id")
    fun getCartDish(id: Int): Single<Int>
}
