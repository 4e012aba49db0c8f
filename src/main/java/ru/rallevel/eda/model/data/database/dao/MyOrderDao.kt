/*
 * Room DAO caching the user's orders with their items; insertOrders replaces all stored orders in
 * one transaction.
 */
package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import app.mapper.EntityMappersKt
import ru.rallevel.eda.entity.Order
import ru.rallevel.eda.model.data.database.entity.OrderDb
import ru.rallevel.eda.model.data.database.entity.OrderItemDb
import ru.rallevel.eda.model.data.database.entity.OrderWithItemsDb

@Dao
interface MyOrderDao {
    /**
     * Pages newest id first: offset 20 and limit 10 return the 21st to 30th orders.
     */
    @Transaction
    @Query("SELECT * FROM my_orders ORDER BY id DESC LIMIT :limit OFFSET :offset")
    fun getOrders(offset: Int, limit: Int): Single<List<OrderWithItemsDb>>

    @Transaction
    @Insert
    fun insertOrder(order: OrderDb)

    @Transaction
    @Insert
    fun insertOrderItems(items: List<OrderItemDb>)

    @Query("DELETE FROM my_orders")
    fun deleteOrders()

    @Transaction
    fun insertOrders(orders: List<Order>) = MyOrderDaoHelper.saveOrders(this, orders)

    class MyOrderDaoHelper {
        companion object {
            @JvmStatic
            fun saveOrders(dao: MyOrderDao, orders: List<Order>) {
                // The table is cleared even for an empty list, so an empty payload removes every
                // cached order.
                dao.deleteOrders()
                if (orders.isNotEmpty()) {
                    for (order in orders) {
                        dao.insertOrder(EntityMappersKt.orderToDb(order))
                        // Items get the parent order.id, which links them to their order.
                        dao.insertOrderItems(order.items.map { orderItem -> EntityMappersKt.orderItemToDb(orderItem, order.id) })
                    }
                }
            }
        }
    }
}
