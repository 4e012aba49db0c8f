/*
 * Room row for a company pickup point: name, address, double coordinates, and the isWork and
 * selected flags.
 */
package ru.rallevel.eda.model.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CompanyPickupPointDb constructor(
    @PrimaryKey val id: Int,
    val companyId: Int,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val isWork: Boolean,
    val selected: Boolean
)
