/*
 * Room table row holding one phone number and its description, tied to a company by companyId.
 */
package ru.rallevel.eda.model.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CompanyPhoneDb constructor(
    @PrimaryKey
    @ColumnInfo
    val id: Int? = null,
    val phone: String,
    val description: String,
    val companyId: Int
)
