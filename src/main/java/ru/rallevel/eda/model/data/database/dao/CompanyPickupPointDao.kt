/*
 * Room DAO for company pickup points: reads a company's working points, finds the nearest, reads
 * the selected one, and upserts points mapped from PickupPoint. insertPickupPoints runs the helper
 * in one transaction, and each insert replaces a row with the same primary key.
 */
package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import app.mapper.EntityMappersKt
import ru.rallevel.eda.entity.PickupPoint
import ru.rallevel.eda.model.data.database.entity.CompanyPickupPointDb

@Dao
interface CompanyPickupPointDao {
    @Query("SELECT * FROM company_pickup_points WHERE companyId = :companyId AND isWork = 1")
    fun getPickupPoints(companyId: Int): List<CompanyPickupPointDb>

    @Query("SELECT * FROM company_pickup_points WHERE companyId = :companyId AND isWork = 1")
    fun observePickupPoints(companyId: Int): Single<List<CompanyPickupPointDb>>

    /**
     * Sorts by squared distance on raw degrees, which is enough to rank without a square root.
     * Querying from (0,0), a point at (1,1) scores 2 and one at (0,3) scores 9. The whole list
     * comes back, nearest first.
     */
    @Query(
        "SELECT * FROM company_pickup_points WHERE companyId = :companyId AND isWork = 1 ORDER BY " +
                "((company_pickup_points.longitude - :longitude) * (company_pickup_points.longitude - :longitude) + " +
                "(company_pickup_points.latitude - :latitude) * (company_pickup_points.latitude - :latitude)) ASC"
    )
    fun getNearestPickupPoint(
        companyId: Int,
        latitude: Double,
        longitude: Double
    ): Single<List<CompanyPickupPointDb>>

    /**
     * Room's Single errors when no row is selected for the company.
     */
    @Query("SELECT * FROM company_pickup_points WHERE selected = 1 AND companyId = :companyId")
    fun getPickupPoint(companyId: Int): Single<CompanyPickupPointDb>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPickupPoint(pickupPoint: CompanyPickupPointDb)

    @Transaction
    fun insertPickupPoints(pickupPoints: List<PickupPoint>, companyId: Int) =
        CompanyPickupPointDaoHelper.savePickupPoints(this, pickupPoints, companyId)

    class CompanyPickupPointDaoHelper {
        companion object {
            fun savePickupPoints(
                dao: CompanyPickupPointDao,
                pickupPoints: List<PickupPoint>,
                companyId: Int
            ) {
                // An empty list writes nothing and deletes nothing.
                if (pickupPoints.isNotEmpty()) {
                    for (pickupPoint in pickupPoints) {
                        dao.insertPickupPoint(EntityMappersKt.pickupPointToDb(pickupPoint, companyId))
                    }
                }
            }
        }
    }
}
