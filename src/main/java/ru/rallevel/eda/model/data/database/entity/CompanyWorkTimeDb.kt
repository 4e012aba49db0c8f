/*
 * Room row giving one company's hours for one dayOfWeek; start, end and lunch bounds default to
 * null.
 */
package ru.rallevel.eda.model.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CompanyWorkTimeDb constructor(
    @PrimaryKey
    @ColumnInfo
    val id: Int? = null,
    val companyId: Int,
    val dayOfWeek: Int,
    val start: Int? = null,
    val end: Int? = null,
    val lunchStart: Int? = null,
    val lunchEnd: Int? = null
)
