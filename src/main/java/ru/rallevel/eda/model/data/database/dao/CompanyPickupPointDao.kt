package ru.rallevel.eda.model.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import mapper.mapToDb
import ru.rallevel.eda.entity.PickupPoint
import ru.rallevel.eda.model.data.database.entity.CompanyPickupPointDb

@Dao
interface CompanyPickupPointDao {
    @Query(
        "SELECT ${FieldName.id}, ${FieldName.companyId}, ${FieldName.name}, " +
                "${FieldName.address}, ${FieldName.latitude}, ${FieldName.longitude}, " +
                "${FieldName.work} FROM ${FieldName.CompanyPickupPointDb.tn} WHERE " +
                "${FieldName.companyId} = :companyId ORDER BY ${FieldName.name}"
    )
    fun getPickupPoints(companyId: Int): List<CompanyPickupPointDb>

    @Query(
        "SELECT ${FieldName.id}, ${FieldName.companyId}, ${FieldName.name}, " +
                "${FieldName.address}, ${FieldName.latitude}, ${FieldName.longitude}, " +
                "${FieldName.work} FROM ${FieldName.CompanyPickupPointDb.tn} WHERE " +
                "${FieldName.companyId} = :companyId ORDER BY ${FieldName.name}"
    )
    fun observePickupPoints(companyId: Int): Single<out List<CompanyPickupPointDb>?>

    @Query(
        "SELECT ${FieldName.id}, ${FieldName.companyId}, ${FieldName.name}, " +
                "${FieldName.address}, ${FieldName.latitude}, ${FieldName.longitude}, " +
                "${FieldName.work} FROM ${FieldName.CompanyPickupPointDb.tn} WHERE " +
                "${FieldName.companyId} = :companyId ORDER BY SQRT((${FieldName.latitude} - " +
                ":latitude) * (${FieldName.latitude} - :latitude) + (${FieldName.longitude} - " +
                ":longitude) * (${FieldName.longitude} - :longitude)) LIMIT 1"
    )
    fun getNearestPickupPoint(
        companyId: Int,
        latitude: Double,
        longitude: Double
    ): Single<out CompanyPickupPointDb>?

    @Query(
        "SELECT ${FieldName.id}, ${FieldName.companyId}, ${FieldName.name}, " +
                "${FieldName.address}, ${FieldName.latitude}, ${FieldName.longitude}, " +
                "${FieldName.work} FROM ${FieldName.CompanyPickupPointDb.tn} WHERE " +
                "${FieldName.id} = :id"
    )
    fun getPickupPoint(id: Int): Single<out CompanyPickupPointDb?>

    @Insert
    fun insertPickupPoint(pickupPoint: CompanyPickupPointDb)

    @Transaction
    fun savePickupPoints(pickupPoints: List<PickupPoint>, companyId: Int) =
        CompanyPickupPointDaoHelper.savePickupPoints(this, pickupPoints, companyId)

    class CompanyPickupPointDaoHelper {
        companion object {
            fun savePickupPoints(
                dao: CompanyPickupPointDao,
                pickupPoints: List<PickupPoint>,
                companyId: Int
            ) {
                if (pickupPoints.isNotEmpty()) {
                    for (pickupPoint in pickupPoints) {
                        dao.insertPickupPoint(pickupPoint.mapToDb(companyId))
                    }
                }
            }
        }
    }
}
