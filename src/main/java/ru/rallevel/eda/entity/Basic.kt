/*
 * Holds one Gson-parsed JSON response: lists of kitchens, categories, companies and order ratings,
 * plus text fields and a geo-filter flag.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields without running this constructor, so a key missing from the JSON leaves a
 * non-null property null.
 */
data class Basic (
    @SerializedName("result") val result: String,
    @SerializedName("kitchens") val kitchens: List<Kitchen>,
    @SerializedName("categories") val categories: List<Category>,
    @SerializedName("companies") val companies: List<Company>,
    @SerializedName("courseFull") val courseFull: String,
    @SerializedName("courseShort") val courseShort: String,
    @SerializedName("isFilterGeo") val isFilterGeo: Boolean,
    @SerializedName("orderRating") val orderRating: List<OrderRating>,
    @SerializedName("supportPhone") val supportPhone: String,
    @SerializedName("hotlinePhone") val hotlinePhone: String
)
