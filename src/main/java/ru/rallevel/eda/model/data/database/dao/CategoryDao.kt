/*
 * Room DAO reading categories: a company's unblocked categories by descending order value, or one
 * category by id.
 */
package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single
import ru.rallevel.eda.model.data.database.entity.CategoryDb

@Dao
interface CategoryDao {
    @Query("SELECT * FROM categories WHERE companyId = :companyId AND blocked = 0 ORDER BY `order` DESC")
    fun getCategoriesByCompany(companyId: Int): Single<List<CategoryDb>>

    @Query("SELECT * FROM categories WHERE id = :id LIMIT 1")
    fun getCategory(id: Int): Single<CategoryDb>
}
