package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single
import ru.rallevel.eda.model.data.database.entity.CategoryDb

@Dao
interface CategoryDao {
    @Query(
        "SELECT * FROM ${FieldName.CategoryDb.tn} " +
                "WHERE (',' || ${FieldName.companies} || ',') LIKE '%,' || :companyId || ',%' ORDER BY " +
                FieldName.name
    )
    fun getCategoriesByCompany(companyId: Int): Single<List<CategoryShortView>>

    @Query("SELECT * FROM ${FieldName.CategoryDb.tn} WHERE ${FieldName.id} = :id")
    fun getCategory(id: Int): Single<CategoryDb>
}
