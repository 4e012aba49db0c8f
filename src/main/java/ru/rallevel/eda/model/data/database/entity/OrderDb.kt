/*
 * Room entity that stores one order as a flat table row, keyed by the order id, with the pickup
 * point split into separate nullable columns that getPickupPoint reassembles into a PickupPoint.
 */
package ru.rallevel.eda.model.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.rallevel.eda.entity.AppliedDiscount
import ru.rallevel.eda.entity.PickupPoint

@Entity
data class OrderDb(
    @PrimaryKey val id: Int,
    val companyId: Int,
    val companyName: String,
    val companyLogo: String,
    val companyLogoUrl: String?,
    val createDate: String,
    val address: String,
    val street: String?,
    val houseNumber: String?,
    val sum: String,
    val deliveryZoneId: Int?,
    val sumDelivery: String?,
    val canReview: Boolean,
    val haveLastReview: Boolean,
    @TypeConverters val companyPhones: List<String>,
    val isPickup: Boolean?,
    val pickupId: Int?,
    val pickupName: String?,
    val pickupAddress: String?,
    val pickupLatitude: Double?,
    val pickupLongitude: Double?,
    val pickupIsWork: Boolean?,
    val companyOrderStatusCode: Int?,
    val isPayOnline: Boolean,
    val onlinePayed: String?,
    val declineCode: Int,
    val isCompanyCanPayOnline: Boolean,
    @TypeConverters val appliedDiscount: List<AppliedDiscount>
) {

    fun getPickupPoint(): PickupPoint? {
        // A PickupPoint is built only when all six pickup columns are non-null; smart casts then
        // let them pass as non-null arguments.
        if (pickupId != null && pickupName != null && pickupAddress != null && pickupLatitude != null
                && pickupLongitude != null && pickupIsWork != null) {
            // The order's companyId fills the pickup point's company field, and the last argument
            // is always false.
            return PickupPoint(
                pickupId,
                companyId,
                pickupName,
                pickupAddress,
                pickupLatitude,
                pickupLongitude,
                pickupIsWork,
                false
            )
        }
        // If any pickup column is null, no partial pickup point is returned.
        return null
    }
}
