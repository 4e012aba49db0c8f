/*
 * Gson-mapped applied discount; unlike sibling entities, discountType keeps its camelCase JSON
 * key.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class AppliedDiscount(
    @SerializedName("discountType") val discountType: Int,
    @SerializedName("value") val value: Int,
    @SerializedName("sum") val sum: Int
)
