/*
 * Room entity storing one kitchen per row, keyed by id and linked to a city through cityId.
 */
package ru.rallevel.eda.model.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class KitchenDb(
    @PrimaryKey val id: Int,
    val name: String,
    val order: Int,
    val cityId: Int,
    val type: Boolean
)
