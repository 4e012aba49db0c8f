/*
 * Describes the JSON body sent when placing an order, with Gson keys set by SerializedName.
 * Customer, delivery and payment fields sit on the top-level class, which nests a list of Item
 * lines and an optional structured AddressExtended.
 */
package ru.rallevel.eda.entity.request

import android.os.Build
import com.google.gson.annotations.SerializedName

/**
 * Defaults fill the client-description fields, so callers pass only order data. os reads
 * Build.VERSION.RELEASE each time an instance is created. pickpointId is written under the key
 * pickupPointId and is 0 unless set.
 */
data class OrderRequest(
	// общие данные
	@SerializedName("companyId") val companyId: Int,
	@SerializedName("name") val name: String,
	@SerializedName("phone") val phone: String,
	@SerializedName("email") val email: String? = null,
	@SerializedName("address") val address: String? = null,
	@SerializedName("addressExtended") val addressExtended: AddressExtended? = null,
	@SerializedName("uid") val uid: String,
	@SerializedName("comment") val comment: String,
	@SerializedName("items") val items: List<Item>,
	@SerializedName("fcmToken") val fcmToken: String,
	// довесок
	@SerializedName("app_version") val app_version: String = "2.20.0",
	@SerializedName("os") val os: String = "Android ${Build.VERSION.RELEASE}",
	@SerializedName("client") val client: String = "Android app",
	@SerializedName("pickupPointId") val pickpointId: Int = 0,
	@SerializedName("isPayOnline") val isPayOnline: Boolean,
	@SerializedName("deliveryZoneId") val deliveryZoneId: Int? = null,
	@SerializedName("lat") val lat: Double? = null,
	@SerializedName("lon") val lon: Double? = null,
	@SerializedName("typePay") val typePay: Int
) {
	/**
	 * Has no SerializedName, so Gson takes its keys from the property names id and count.
	 */
	data class Item(
		val id: Int,
		val count: Int
	)

	data class AddressExtended(
		@SerializedName("street") val street: String,
		@SerializedName("streetId") val streetId: String? = null,
		@SerializedName("houseNumber") val houseNumber: String,
		@SerializedName("appartment") val appartment: String? = null,
		@SerializedName("intercom") val intercom: String? = null,
		@SerializedName("entrance") val entrance: String? = null,
		@SerializedName("floor") val floor: String? = null
	)
}
