package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single
import ru.rallevel.eda.model.data.database.entity.CompanyDb

@Dao
interface CompanyDao {
    @Query(
        "SELECT c.*, r.${FieldName.rating} FROM ${FieldName.CompanyDb.tn} c " +
                "JOIN ${FieldName.OrderRatingDb.tn} r " +
                "ON c.${FieldName.orderRatingType} = r.${FieldName.id} " +
                "WHERE (',' || :kitchenId || ',') LIKE '%,'||c.${FieldName.kitchens}||',%' AND " +
                "(c.${FieldName.isPromo} = :popular OR (:popular = 0)) " +
                "ORDER BY c.${FieldName.hasDiscount} DESC, c.${FieldName.sort} ASC, " +
                "c.${FieldName.nameRu} ASC"
    )
    fun getCompaniesByKitchen(kitchenId: String, popular: Boolean): Single<List<CompanyShortView>>

    @Query(
        "SELECT c.* FROM ${FieldName.CompanyDb.tn} c " +
                "WHERE ${FieldName.hasDiscount} = 1 OR ${FieldName.isPromo} = :popular " +
                "ORDER BY ${FieldName.sort} LIMIT 0, 3"
    )
    fun getPopularCompanies(popular: Boolean): Single<List<CompanyShortView>>

    @Query(
        "SELECT ${FieldName.id}, ${FieldName.nameRu}, ${FieldName.isWork}, " +
                "${FieldName.minOrderTotal}, ${FieldName.freeDelivery} FROM ${FieldName.CompanyDb.tn} " +
                "WHERE ${FieldName.id} = :id"
    )
    fun getCompanyInfo(id: Int): Single<CompanyInfoView>

    @Query("SELECT * FROM ${FieldName.CompanyDb.tn} WHERE ${FieldName.id} = :id")
    fun getCompany(id: Int): Single<CompanyDb>

    @Query(
        "SELECT c.*, r.${FieldName.rating} FROM ${FieldName.CompanyDb.tn} c " +
                "JOIN ${FieldName.OrderRatingDb.tn} r " +
                "ON c.${FieldName.orderRatingType} = r.${FieldName.id} " +
                "WHERE c.${FieldName.nameRu} LIKE :firstQuery OR " +
                "c.${FieldName.nameRu} LIKE :query OR '%|'||c.${FieldName.tags} " +
                "LIKE :firstQuery OR '%|'||c.${FieldName.tags} LIKE :query ORDER BY c.${FieldName.isPromo} " +
                "DESC, c.${FieldName.sort} ASC, c.${FieldName.nameRu} ASC"
    )
    fun searchCompanies(firstQuery: String, query: String): Single<List<CompanyShortView>>
}
