/*
 * Holds an address that Gson maps to and from JSON by its SerializedName keys. toString joins the
 * non-empty parts into one labelled line.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

/**
 *
 * @param streetHouse street and house
 * @param apartment ap/off
 * @param entrance entrance
 * @param stage stage
 * */

data class Address(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("streetHouse")
    val streetHouse: String,
    @SerializedName("street")
    var street: String? = null,
    @SerializedName("houseNumber")
    var houseNumber: String? = null,
    @SerializedName("apartment")
    val apartment: String = "",
    @SerializedName("intercom")
    val intercom: String? = null,
    @SerializedName("entrance")
    val entrance: String = "",
    @SerializedName("stage")
    val stage: String? = "",
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lon")
    val lon: Double? = null
) {
    /**
     * The result starts with streetHouse, then adds apartment, entrance and stage in that order,
     * each with a leading comma and label. id, street, houseNumber, intercom, lat and lon never
     * appear. For example, "Main St 5" with apartment "12", entrance "" and stage null gives "Main
     * St 5, кв/офис 12".
     */
    override fun toString(): String {
        val apartmentField = if (apartment.isNotEmpty()) ", кв/офис $apartment" else ""
        val entranceField = if (entrance.isNotEmpty()) ", подъезд $entrance" else ""
        // stage is nullable, unlike apartment and entrance, so both null and "" are skipped here.
        val stageField = if (!stage.isNullOrEmpty()) ", этаж $stage" else ""
        return "$streetHouse$apartmentField$entranceField$stageField"
    }
}
