/*
 * Gson request body that sends a company id with a list of item strings.
 */
package ru.rallevel.eda.entity.request

import com.google.gson.annotations.SerializedName

data class RecommendationRequest(
    @SerializedName("companyId")
    val companyId: Int,
    @SerializedName("items")
    val items: List<String>
)
