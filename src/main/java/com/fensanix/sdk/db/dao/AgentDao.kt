package com.fensanix.sdk.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fensanix.sdk.db.entities.DbAgent

@Dao
interface AgentDao {
    @Query("SELECT * FROM agent")
    fun getAll(): List<DbAgent>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(agent: DbAgent)

    @Query("DELETE FROM agent")
    fun deleteAll()
}
