package com.fensanix.sdk.model.pojo.rate

import com.squareup.moshi.JsonClass

/** How the server asks the client to rate a chat (the data of `atom/chat.rate`). */
@JsonClass(generateAdapter = true)
data class RateSettings(
    val type: Type2,
    val icon: Icon,
    val conditionName: String,
    val conditionValue: Int,
    val customTitle: String? = null,
    val goodRateTitle: String? = null,
    val badRateTitle: String? = null
) {
    /** The rating scale; its JSON value is [value]. */
    enum class Type2(val value: String) {
        TWO("2"), THREE("3"), FIVE("5")
    }

    /** The rating icons; its JSON value is [value]. */
    enum class Icon(val value: String) {
        STARS("stars"), SMILES("smiles")
    }
}
