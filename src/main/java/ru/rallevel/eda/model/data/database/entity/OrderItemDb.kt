/*
 * Room table row for one item of an order. orderId ties it to its order, and the row stores both
 * the regular price and the discounted price.
 */
package ru.rallevel.eda.model.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class OrderItemDb(
    val itemId: Int?,
    val orderId: Int,
    val name: String,
    val photo: String,
    val photoUrl: String?,
    val description: String,
    val price: Int,
    val count: Int,
    val hasDiscount: Boolean,
    val discountPrice: Int,
    val discount: Int,
    @PrimaryKey val id: Int? = null
)
