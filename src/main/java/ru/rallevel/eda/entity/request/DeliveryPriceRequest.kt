/*
 * Gson request body wrapping a single Point under the "point" key.
 */
package ru.rallevel.eda.entity.request

import com.google.gson.annotations.SerializedName
import ru.rallevel.eda.entity.Point

data class DeliveryPriceRequest(
    @SerializedName("point")
    val point: Point
)
