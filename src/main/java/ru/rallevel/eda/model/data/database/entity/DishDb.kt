/*
 * Room entity storing one dish per row, with pricing, discount and status columns, keyed by id.
 */
package ru.rallevel.eda.model.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * photoUrl is the only nullable column, so every other field must be set when a row is stored.
 */
@Entity
data class DishDb(
    @PrimaryKey val id: Int,
    val name: String,
    val description: String,
    val price: Int,
    val categoryId: Int,
    val companyId: Int,
    val photo: String,
    val photoUrl: String?,
    val ordersCount: Int,
    val hasDiscount: Boolean,
    val discountPrice: Int,
    val discount: Int,
    val vip: Boolean,
    val blocked: Boolean,
    val isRecommendation: Boolean,
)
