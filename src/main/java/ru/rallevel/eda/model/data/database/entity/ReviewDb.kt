/*
 * Room table row holding the review of one order; because orderId is the primary key, each order
 * has at most one row.
 */
package ru.rallevel.eda.model.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * By default a review has rate 0, no tags, an empty comment and show set to true.
 */
@Entity
data class ReviewDb(
    @PrimaryKey val orderId: Int,
    val companyId: Int,
    val rate: Int = 0,
    @TypeConverters
    val tagIds: List<Int> = emptyList(),
    val comment: String = "",
    var show: Boolean = true
)
