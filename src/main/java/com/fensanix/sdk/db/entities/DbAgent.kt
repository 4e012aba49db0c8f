package com.fensanix.sdk.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A stored agent: id, name, title and photo URL. */
@Entity(tableName = "agent")
data class DbAgent(
    @PrimaryKey val id: Long,
    val name: String,
    val title: String,
    val photo: String
)
