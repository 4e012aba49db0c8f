/*
 * Room table row for a titled tag, keyed by id and carrying an orderRatingId column.
 */
package ru.rallevel.eda.model.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TagDb(
    @ColumnInfo @PrimaryKey val id: Int,
    val title: String,
    val orderRatingId: Int
)
