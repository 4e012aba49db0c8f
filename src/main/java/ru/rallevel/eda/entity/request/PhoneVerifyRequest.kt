/*
 * Gson body for a phone verification call: phone and command are required, while code, cityId and
 * token default to null.
 */
package ru.rallevel.eda.entity.request

import com.google.gson.annotations.SerializedName

data class PhoneVerifyRequest(
	@SerializedName("phone") val phone: String,
	@SerializedName("command") val command: String,
	@SerializedName("code") val code: String? = null,
	@SerializedName("cityId") val cityId: Int? = null,
	@SerializedName("token") val token: String? = null,
)
