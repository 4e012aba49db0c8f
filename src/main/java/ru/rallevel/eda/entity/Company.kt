/*
 * Maps a company record from JSON through Gson and adds three checks on it: the distance to its
 * nearest pickup point, whether any pickup point is working, and whether the company works at a
 * given day and time. The day and time checks read workingHours, compare times on a 0..2399 scale,
 * and allow for spans that cross midnight.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * canDelivery is the only mutable field, so it can be changed after parsing. background,
 * backgroundUrl, tag and action default to null when left out.
 */
data class Company(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("kitchens") val kitchens: String,
    @SerializedName("kitchenIds") val kitchenIds: List<Int>,
    @SerializedName("offline") val offline: Boolean,
    @SerializedName("address") val address: String,
    @SerializedName("deliverText") val deliverText: String,
    @SerializedName("description") val description: String,
    @SerializedName("phones2") val phones: List<Phone>,
    @SerializedName("workTime") val workTime: String,
    @SerializedName("workTimes") val workTimes: List<List<Int>>,
    @SerializedName("workingHours") val workingHours: List<WorkTime>,
    @SerializedName("minPrice") val minPrice: Int,
    @SerializedName("legalInfo") val legalInfo: String,
    @SerializedName("card") val card: Boolean,
    @SerializedName("vip") val vip: Boolean,
    @SerializedName("vipStartDate") val vipStartDate: Long,
    @SerializedName("vipEndDate") val vipEndDate: Long,
    @SerializedName("ordersCount") val ordersCount: Int,
    @SerializedName("blocked") val blocked: Boolean,
    @SerializedName("synonyms") val synonyms: String,
    @SerializedName("logo") val logo: String,
    @SerializedName("logoUrl") val logoUrl: String,
    @SerializedName("background") val background: String? = null,
    @SerializedName("backgroundUrl") val backgroundUrl: String? = null,
    @SerializedName("importantInfo") val importantInfo: String,
    @SerializedName("avgRate") val avgRate: Double,
    @SerializedName("rateCount") val rateCount: Int,
    @SerializedName("tag") val tag: CompanyTag? = null,
    @SerializedName("hasNews") val hasAction: Boolean,
    @SerializedName("news") val action: Action? = null,
    @SerializedName("hideReviews") val hideReviews: Boolean,
    @SerializedName("hideRate") val hideRate: Boolean,
    @SerializedName("hideTags") val hideTags: Boolean,
    @SerializedName("pickupPoints") val pickupPoints: List<PickupPoint>?,
    @SerializedName("pickupDescription") val pickupDescription: String?,
    @SerializedName("pickupDiscount") val pickupDiscount: Int?,
    @SerializedName("isOnlyPickup") val isOnlyPickup: Boolean,
    @SerializedName("canPayOnline") val canPayOnline: Boolean,
    @SerializedName("hasDeliveryZones") val hasDeliveryZones: Boolean,
    @SerializedName("canDelivery") var canDelivery: Boolean? = false
) {

    // Returns the smallest haversine distance in metres from the given point to any pickup point,
    // or null if there are no pickup points.
    fun distance(currentLatitude: Double, currentLongitude: Double): Int? {
        if (pickupPoints.isNullOrEmpty()) return null
        var searchDistance = 20036 * 1000 // максимум на нашем шарике
        for (point in pickupPoints) {
            val dLat = Math.toRadians(point.latitude - currentLatitude)
            val dLon = Math.toRadians(point.longitude - currentLongitude)
            // a is the squared half-chord between the two points, and c is the central angle in
            // radians.
            val a: Double = sin(dLat / 2) * sin(dLat / 2) +
                    (cos(Math.toRadians(currentLatitude)) * cos(Math.toRadians(point.latitude)) * sin(
                        dLon / 2
                    ) * sin(dLon / 2))
            val c: Double = 2 * atan2(sqrt(a), sqrt(1 - a))
            // Multiplies by the Earth radius in metres and truncates. For example, c = 0.001 gives
            // 6371 m.
            val distance: Int = (6371 * 1000 * c).toInt()
            if (distance < searchDistance) searchDistance = distance
        }
        return searchDistance
    }


    // True only if at least one pickup point's isWork() returns true. Null, empty or all-closed
    // lists give false.
    fun doPickupPointsWork(): Boolean {
        return pickupPoints?.filter { it.isWork() }.isNullOrEmpty().not()
    }

    fun isWork(currentDay: Int, currentTime: Int): Boolean {
        // currentDay is an index into workingHours, and an index outside the list counts as
        // closed.
        val workTime = workingHours.getOrNull(currentDay) ?: return false
        val start = workTime.start
        val end = workTime.end
        val lunchStart = workTime.lunchStart
        val lunchEnd = workTime.lunchEnd

        if (start == null || end == null) return false

        if (start == 0 && end == 0) return true // рабочий день

        // The lunch break applies only when both of its bounds are set and non-zero. The lunch
        // start is inclusive and the lunch end is exclusive.
        if (lunchStart != null && lunchStart != 0 && lunchEnd != null && lunchEnd != 0) {
            if (lunchEnd < lunchStart) { // обеденное время переходит через полночь, значит проверяем весь день
                if ((currentTime in lunchStart..2399) || (currentTime in 0..<lunchEnd)) {
                    return false
                }
            } else {
                if (currentTime in lunchStart..<lunchEnd) {
                    return false
                }
            }
        }

        // If end is before start, the hours run past midnight. For example, with start 2200 and
        // end 300, both 2300 and 100 count as open, but 300 does not.
        return if (end < start)
            ((currentTime in start..2399) || (currentTime in 0..<end))
        else {
            // The start is inclusive and the end is exclusive. With start 900 and end 1800, 1800
            // counts as closed.
            currentTime in start..<end
        }
    }
}
