/*
 * Room DAO that replaces the cached reference data from one Basic payload: kitchens, categories,
 * companies with their work times, phones and pickup points, and order ratings with their tags.
 * insertBasic runs BasicDaoHelper.saveBasic inside one transaction, and the helper calls the
 * interface's own delete, insert and query methods in a fixed order. Each group is cleared and
 * rewritten only when the payload carries entries for it. Pickup points are upserted, so a point
 * the user selected before stays selected.
 */
package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import app.mapper.EntityMappersKt
import ru.rallevel.eda.entity.Basic
import ru.rallevel.eda.model.data.database.entity.CategoryDb
import ru.rallevel.eda.model.data.database.entity.CompanyPickupPointDb
import ru.rallevel.eda.model.data.database.entity.CompanyDb
import ru.rallevel.eda.model.data.database.entity.KitchenDb
import ru.rallevel.eda.model.data.database.entity.OrderRatingDb
import ru.rallevel.eda.model.data.database.entity.CompanyPhoneDb
import ru.rallevel.eda.model.data.database.entity.TagDb
import ru.rallevel.eda.model.data.database.entity.CompanyWorkTimeDb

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
    fun insertWorkTimes(workTimes: List<CompanyWorkTimeDb>)

    @Transaction
    @Insert
    fun insertPhones(phones: List<CompanyPhoneDb>)

    /**
     * Raw INSERT OR REPLACE keyed on the row's primary key, so a pickup point sent again
     * overwrites the old row, including its selected flag, instead of failing.
     */
    @Query(
        "INSERT OR REPLACE INTO company_pickup_points (id, companyId, name, address, latitude, longitude, " +
                "isWork, selected) SELECT :id, :companyId, :name, :address, :latitude, :longitude, :isWork, :selected"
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

    @Query("DELETE FROM kitchens")
    fun deleteKitchens()

    @Query("DELETE FROM categories")
    fun deleteCategories()

    @Query("DELETE FROM companies")
    fun deleteCompanies()

    @Query("DELETE FROM order_ratings")
    fun deleteOrderRatings()

    /**
     * Despite the name, returns only pickup points whose selected flag is set; saveBasic uses it
     * to remember the user's choice.
     */
    @Query("SELECT * FROM company_pickup_points WHERE selected = 1")
    fun getCompanyPickupPoints(): List<CompanyPickupPointDb>

    class BasicDaoHelper {
        companion object {
            @JvmStatic
            fun saveBasic(
                dao: BasicDao,
                basic: Basic
            ) {
                // An empty list leaves the existing rows untouched instead of wiping the table;
                // the same rule applies to categories, companies and ratings below.
                if (basic.kitchens.isNotEmpty()) {
                    dao.deleteKitchens()
                    dao.insertKitchens(basic.kitchens.map { kitchen -> EntityMappersKt.kitchenToDb(kitchen) })
                }

                if (basic.categories.isNotEmpty()) {
                    dao.deleteCategories()
                    dao.insertCategories(basic.categories.map { category -> EntityMappersKt.categoryToDb(category) })
                }

                // This snapshot of selected points must be read before the loop below, because
                // each INSERT OR REPLACE overwrites the selected column.
                val companyPickupPoints = dao.getCompanyPickupPoints()

                if (basic.companies.isNotEmpty()) {
                    dao.deleteCompanies()
                    for (company in basic.companies) {
                        dao.insertCompany(EntityMappersKt.companyToDb(company))
                        // Work times and phones are tied to the company through company.id passed
                        // to the mappers.
                        if (company.workingHours.isNotEmpty()) {
                            dao.insertWorkTimes(company.workingHours.map { workingTime ->
                                EntityMappersKt.workTimeToDb(workingTime, company.id)
                            })
                        }
                        if (company.phones.isNotEmpty()) {
                            dao.insertPhones(company.phones.map { phone ->
                                EntityMappersKt.phoneToDb(phone, company.id)
                            })
                        }
                        // pickupPoints is nullable, so a null and an empty list both skip this
                        // block.
                        if (company.pickupPoints?.isNotEmpty() == true) {
                            for (pickupPoint in company.pickupPoints) {
                                // A point stays selected if it was selected locally or the server
                                // marks it so. For example, if local point 7 is selected and the
                                // server sends 7 with selected false, the stored value is true.
                                dao.insertPickupPoint(
                                    id = pickupPoint.id,
                                    companyId = pickupPoint.companyId,
                                    name = pickupPoint.name,
                                    address = pickupPoint.address,
                                    latitude = pickupPoint.latitude,
                                    longitude = pickupPoint.longitude,
                                    isWork = pickupPoint.isWork(),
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
                    // Each rating row is inserted before its tags, which carry rating.id as their
                    // link.
                    for (rating in basic.orderRating) {
                        val ratingDb = EntityMappersKt.orderRatingToDb(rating)
                        dao.insertOrderRating(ratingDb)
                        if (rating.tags.isNotEmpty()) {
                            dao.insertTags(rating.tags.map { tag -> EntityMappersKt.tagToDb(tag, rating.id) })
                        }
                    }
                }
            }
        }
    }
}
