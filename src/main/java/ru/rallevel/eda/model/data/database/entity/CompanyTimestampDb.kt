/*
 * Room row pairing an id key with a single Long dishes value.
 */
package ru.rallevel.eda.model.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CompanyTimestampDb(
    @PrimaryKey val id: Int,
    val dishes: Long
)
