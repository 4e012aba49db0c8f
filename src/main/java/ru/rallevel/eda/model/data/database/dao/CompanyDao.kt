/*
 * Room DAO returning companies together with their work times and phones, so each list query runs
 * in a transaction.
 */
package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import ru.rallevel.eda.model.data.database.entity.CompanyWithWorkTimesAndPhones

@Dao
interface CompanyDao {
    /**
     * kitchenId is used as a LIKE pattern, so the caller supplies any wildcards. popular true
     * sorts by ordersCount descending and false sorts by name, because the CASE for the other
     * value yields NULL for every row.
     */
    @Transaction
    @Query(
        "SELECT * FROM companies WHERE kitchenIds LIKE :kitchenId ORDER BY blocked ASC, vip DESC, " +
                "CASE :popular WHEN 1 THEN ordersCount END DESC, CASE :popular WHEN 0 THEN name END ASC"
    )
    fun getCompaniesByKitchen(kitchenId: String, popular: Boolean): Single<List<CompanyWithWorkTimesAndPhones>>

    @Transaction
    @Query(
        "SELECT * FROM companies ORDER BY blocked ASC, vip DESC, " +
                "CASE :popular WHEN 1 THEN ordersCount END DESC, CASE :popular WHEN 0 THEN name END ASC"
    )
    fun getPopularCompanies(popular: Boolean): Single<List<CompanyWithWorkTimesAndPhones>>

    @Transaction
    @Query("SELECT * FROM companies WHERE id = :id")
    fun getCompanyInfo(id: Int): Single<CompanyWithWorkTimesAndPhones>

    @Query("SELECT EXISTS(SELECT * FROM companies WHERE id = :id)")
    fun getCompany(id: Int): Single<Boolean>

    /**
     * Both arguments are LIKE patterns; kitchenId is also matched against name and synonyms.
     */
    @Transaction
    @Query(
        "SELECT * FROM companies WHERE kitchens LIKE :query OR name LIKE :kitchenId OR name LIKE :query OR " +
                "synonyms LIKE :kitchenId OR synonyms LIKE :query ORDER BY blocked ASC, vip DESC, ordersCount DESC"
    )
    fun searchCompanies(kitchenId: String, query: String): Single<List<CompanyWithWorkTimesAndPhones>>
}
