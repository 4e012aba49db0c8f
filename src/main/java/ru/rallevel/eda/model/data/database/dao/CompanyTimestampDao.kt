/*
 * Reads the time a company's dishes were cached; it is empty when none is stored, and DishDao
 * writes it.
 */
package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Maybe
import ru.rallevel.eda.model.data.database.entity.CompanyTimestampDb

@Dao
interface CompanyTimestampDao {
    @Query("SELECT * FROM company_timestamps WHERE id = :id")
    fun getCompanyTimestamp(id: Int): Maybe<CompanyTimestampDb>
}
