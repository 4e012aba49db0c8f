/*
 * Stores one company as a Room table row, keyed by its integer id, with columns for its display
 * text, kitchens, schedule, minimum price, VIP period, rating, pickup terms and payment flags.
 */
package ru.rallevel.eda.model.data.database.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.rallevel.eda.entity.Action
import ru.rallevel.eda.entity.CompanyTag

/**
 * Room turns each property into a column, but the two list properties rely on type converters,
 * since Room cannot store a List directly. The nullable embedded tag and action are flattened into
 * this table's own columns, which are left null when the object is null.
 */
@Entity
data class CompanyDb(
    @PrimaryKey
    val id: Int,

    val name: String,
    val kitchens: String,

    @field:TypeConverters
    val kitchenIds: List<Int>,
    val offline: Boolean,
    val address: String,
    val deliverText: String,
    val description: String,
    val workTime: String,

    @field:TypeConverters
    val workTimes: List<List<Int>>,
    val minPrice: Int,
    val legalInfo: String,
    val card: Boolean,
    val vip: Boolean,
    val vipStartDate: Long,
    val vipEndDate: Long,
    val ordersCount: Int,
    val blocked: Boolean,
    val synonyms: String,
    val logo: String,
    val logoUrl: String?,
    val background: String? = null,
    val backgroundUrl: String? = null,
    val importantInfo: String,
    val avgRate: Double,
    val rateCount: Int,

    @Embedded
    val tag: CompanyTag? = null,
    val hasAction: Boolean,

    @Embedded
    val action: Action? = null,
    val hideReviews: Boolean,
    val hideRate: Boolean,
    val hideTags: Boolean,
    val pickupDescription: String?,
    val pickupDiscount: Int?,
    val isOnlyPickup: Boolean,
    val canPayOnline: Boolean,
    val hasDeliveryZones: Boolean
)
