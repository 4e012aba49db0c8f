/*
 * Order is a Gson-mapped order record that also computes totals from its items. Each total
 * multiplies an item's price by its count and adds up the results, and totalSum adds a delivery
 * charge parsed from text.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt

data class Order(
    @SerializedName("id")
    val id: Int,
    @SerializedName("companyId")
    val companyId: Int,
    @SerializedName("companyName")
    val companyName: String,
    @SerializedName("companyLogo")
    val companyLogo: String,
    @SerializedName("companyLogoUrl")
    val companyLogoUrl: String,
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("street")
    val street: String = "",
    @SerializedName("houseNumber")
    val houseNumber: String = "",
    @SerializedName("sum")
    val sum: String,
    @SerializedName("deliveryZoneId")
    val deliveryZoneId: Int? = null,
    @SerializedName("sumDelivery")
    val sumDelivery: String,
    @SerializedName("canReview")
    val canReview: Boolean,
    @SerializedName("haveLastReview")
    val haveLastReview: Boolean,
    @SerializedName("companyPhones")
    val companyPhones: List<String>,
    @SerializedName("items")
    val items: List<OrderItem>,
    @SerializedName("isPickup")
    val isPickup: Boolean? = null,
    @SerializedName("pickupPoint")
    val pickupPoint: PickupPoint? = null,
    @SerializedName("companyOrderStatusCode")
    val companyOrderStatusCode: Int? = null,
    @SerializedName("isPayOnline")
    val isPayOnline: Boolean,
    @SerializedName("onlinePayed")
    val onlinePayed: String? = null,
    @SerializedName("declineCode")
    val declineCode: Int,
    @SerializedName("appliedDiscounts")
    val appliedDiscount: List<AppliedDiscount>,
    @SerializedName("company")
    var company: Company? = null,
    @SerializedName("isCompanyCanPayOnline")
    val isCompanyCanPayOnline: Boolean,
) {
    // Returns the discount of the first item whose discount is nonzero, or null when no item has
    // one or the list is empty.
    fun discount() = items.firstOrNull { it.discount != 0 }?.discount
    // A discountPrice of 0 means no discounted price, so the regular price is used. For example,
    // price 500, discountPrice 0 and count 2 contribute 1000.
    fun itemsDiscountedSum() =
        items.sumOf { (if (it.discountPrice != 0) it.discountPrice else it.price) * it.count }

    // Ignores discountPrice, and gives 0 for an empty item list.
    fun itemsSum() = items.sumOf { it.price * it.count }
    // Unparseable delivery text counts as 0.0. Otherwise it is multiplied by 100 and rounded, so
    // "1.5" adds 150 to the discounted item sum.
    fun totalSum() = itemsDiscountedSum() + ((sumDelivery.toDoubleOrNull() ?: 0.0) * 100).roundToInt()
}
