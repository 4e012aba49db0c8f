/*
 * Holds one record that Gson reads from JSON. Each property is bound to the key named in its
 * SerializedName annotation, and logoUrl is the only one declared nullable. TargetType lists the
 * integer codes that targetType can be compared against.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class Action (
    @SerializedName("id") val id: Int,
    @SerializedName("text") val text: String,
    @SerializedName("companyId") val companyId: Int,
    @SerializedName("companyName") val companyName: String,
    @SerializedName("logo") val logo: String,
    @SerializedName("logoUrl") val logoUrl: String?,
    @SerializedName("showOnMain") val showOnMain: Boolean,
    @SerializedName("order") val order: Int,
    @SerializedName("date") val date: Long,
    @SerializedName("dateEndAsFriendly") val dateEndAsFriendly: String,
    @SerializedName("targetType") val targetType: Int,
    @SerializedName("targetData") val targetData: String,
    @SerializedName("description") val description: String,
    @SerializedName("legalInfo") val legalInfo: String,
    @SerializedName("markLabel") val markLabel: String,
    @SerializedName("markBright") val markBright: String
) {
    /**
     * These are plain Int constants rather than an enum, so a targetType value outside this set
     * still parses and simply matches none of them.
     */
    object TargetType {
        const val MAIN_SCREEN_TARGET = 5
        const val COMPANY_SCREEN_TARGET = 10
        const val CATEGORY_SCREEN_TARGET = 20
        const val DISH_SCREEN_TARGET = 30
        const val LINK_TARGET = 40
        const val GOODS_TARGET = 50
    }
}
