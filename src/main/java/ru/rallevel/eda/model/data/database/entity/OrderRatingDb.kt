/*
 * Room table row for a rating option; tagRequired flags whether tags must be chosen with it.
 */
package ru.rallevel.eda.model.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class OrderRatingDb(
    @PrimaryKey val id: Int,
    val title: String,
    val desc: String,
    val tagRequired: Boolean
)
