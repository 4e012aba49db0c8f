/*
 * Room DAO interface without methods; AppDatabase has no getter for it.
 */
package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao

@Dao
interface WorkTImeDao {

}
