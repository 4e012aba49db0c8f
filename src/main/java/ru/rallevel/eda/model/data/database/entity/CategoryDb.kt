/*
 * Room table row holding one category's fields, keyed by its id, with a nullable logo URL.
 */
package ru.rallevel.eda.model.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CategoryDb(
    @PrimaryKey
    val id: Int,
    val name: String,
    val companyId: Int,
    val order: Int,
    val logo: String,
    val logoUrl: String?,
    val blocked: Boolean
)
