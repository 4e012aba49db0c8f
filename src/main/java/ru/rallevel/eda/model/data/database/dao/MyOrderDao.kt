package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import mapper.mapToDb
import ru.rallevel.eda.entity.Order
import ru.rallevel.eda.model.data.database.entity.OrderDb
import ru.rallevel.eda.model.data.database.entity.OrderItemDb

@Dao
interface MyOrderDao {
    @Query("SELECT * FROM ${FieldName.MyOrderDb.tn} " +
            "ORDER BY ${FieldName.id} DESC LIMIT :offset, :limit")
    fun getOrders(offset: Int, limit: Int): Single<List<OrderDb>>

    @Transaction
    @Insert
    fun insertOrder(order: OrderDb)

    @Transaction
    @Insert
    fun insertOrderItems(items: List<OrderItemDb>)

    @Query("DELETE FROM ${FieldName.MyOrderDb.tn}")
    fun deleteOrders()

    @Transaction
    fun saveOrders(orders: List<Order>) = MyOrderDaoHelper.saveOrders(this, orders)

    class MyOrderDaoHelper {
        companion object {
            fun saveOrders(dao: MyOrderDao, orders: List<Order>) {
                dao.deleteOrders()
                if (orders.isNotEmpty()) {
                    for (order in orders) {
                        dao.insertOrder(order.mapToDb())
                        dao.insertOrderItems(order.items.map { orderItem -> orderItem.mapToDb(order.id) })
                    }
                }
            }
        }
    }
}
