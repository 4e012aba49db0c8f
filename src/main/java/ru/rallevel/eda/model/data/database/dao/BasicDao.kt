package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import mapper.mapToDb
import ru.rallevel.eda.entity.Basic
import ru.rallevel.eda.model.data.database.entity.CategoryDb
import ru.rallevel.eda.model.data.database.entity.CompanyPickupPointDb
import ru.rallevel.eda.model.data.database.entity.CompanyDb
import ru.rallevel.eda.model.data.database.entity.KitchenDb
import ru.rallevel.eda.model.data.database.entity.OrderRatingDb
import ru.rallevel.eda.model.data.database.entity.PhoneDb
import ru.rallevel.eda.model.data.database.entity.TagDb
import ru.rallevel.eda.model.data.database.entity.WorkingTimeDb

@Dao
interface BasicDao {
    @Transaction
    @Insert
    fun insertKitchens(kitchens: List<KitchenDb>)

    @Transaction
    @Insert
    fun insertCategories(categories: List<CategoryDb>)

    @Transaction
    @Insert
    fun insertCompany(company: CompanyDb)

    @Transaction
    @Insert
    fun insertWorkTimes(workTimes: List<WorkingTimeDb>)

    @Transaction
    @Insert
    fun insertPhones(phones: List<PhoneDb>)

    @Query(
        "INSERT OR REPLACE INTO ${FieldName.CompanyPickupPointDb.tn} (" +
                "${FieldName.id}, ${FieldName.companyId}, ${FieldName.name}, ${FieldName.address}, " +
                "${FieldName.latitude}, ${FieldName.longitude}, ${FieldName.work}, " +
                "${FieldName.selected}) VALUES (:id, :companyId, :name, :address, :latitude, " +
                ":longitude, :isWork, :selected)"
    )
    fun insertPickupPoint(
        id: Int,
        companyId: Int,
        name: String,
        address: String,
        latitude: Double,
        longitude: Double,
        isWork: Boolean,
        selected: Boolean
    )

    @Transaction
    @Insert
    fun insertOrderRating(orderRating: OrderRatingDb)

    @Transaction
    @Insert
    fun insertTags(tags: List<TagDb>)

    @Transaction
    fun insertBasic(basic: Basic) = BasicDaoHelper.saveBasic(this, basic)

    @Query("DELETE FROM ${FieldName.KitchenDb.tn}")
    fun deleteKitchens()

    @Query("DELETE FROM ${FieldName.CategoryDb.tn}")
    fun deleteCategories()

    @Query("DELETE FROM ${FieldName.CompanyDb.tn}")
    fun deleteCompanies()

    @Query("DELETE FROM ${FieldName.OrderRatingDb.tn}")
    fun deleteOrderRatings()

    @Query(
        "SELECT ${FieldName.id}, ${FieldName.companyId}, ${FieldName.name}, " +
                "${FieldName.address}, ${FieldName.latitude}, ${FieldName.longitude}, " +
                "${FieldName.work} FROM ${FieldName.CompanyPickupPointDb.tn} " +
                "WHERE ${FieldName.selected} = 1"
    )
    fun getCompanyPickupPoints(): List<CompanyPickupPointDb>

    class BasicDaoHelper {
        companion object {
            fun saveBasic(
                dao: BasicDao,
                basic: Basic
            ) {
                if (basic.kitchens.isNotEmpty()) {
                    dao.deleteKitchens()
                    dao.insertKitchens(basic.kitchens.map { kitchen -> kitchen.mapToDb() })
                }

                if (basic.categories.isNotEmpty()) {
                    dao.deleteCategories()
                    dao.insertCategories(basic.categories.map { category -> category.mapToDb() })
                }

                val companyPickupPoints = dao.getCompanyPickupPoints()

                if (basic.companies.isNotEmpty()) {
                    dao.deleteCompanies()
                    for (company in basic.companies) {
                        dao.insertCompany(company.mapToDb())
                        if (company.workingHours.isNotEmpty()) {
                            dao.insertWorkTimes(company.workingHours.map { workingTime ->
                                workingTime.mapToDb(company.id)
                            })
                        }
                        if (company.phones.isNotEmpty()) {
                            dao.insertPhones(company.phones.map { phone ->
                                phone.mapToDb(company.id)
                            })
                        }
                        if (company.pickupPoints?.isNotEmpty() == true) {
                            for (pickupPoint in company.pickupPoints) {
                                dao.insertPickupPoint(
                                    id = pickupPoint.id,
                                    companyId = pickupPoint.companyId,
                                    name = pickupPoint.name,
                                    address = pickupPoint.address,
                                    latitude = pickupPoint.latitude,
                                    longitude = pickupPoint.longitude,
                                    isWork = pickupPoint.isWork,
                                    selected = companyPickupPoints.find {
                                        it.id == pickupPoint.id
                                    } != null || pickupPoint.selected
                                )
                            }
                        }
                    }
                }

                if (basic.orderRating.isNotEmpty()) {
                    dao.deleteOrderRatings()
                    for (rating in basic.orderRating) {
                        val ratingDb = rating.mapToDb()
                        dao.insertOrderRating(ratingDb)
                        if (rating.tags.isNotEmpty()) {
                            dao.insertTags(rating.tags.map { tag -> tag.mapToDb(rating.id) })
                        }
                    }
                }
            }
        }
    }
}
