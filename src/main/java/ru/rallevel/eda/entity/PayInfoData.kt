/*
 * Gson result that splits payment providers into two lists of PayInfoProviders, read from the
 * providers and otherProviders keys.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class PayInfoData(
    @SerializedName("providers")
    val providers: List<PayInfoProviders>,
    @SerializedName("otherProviders")
    val otherProviders: List<PayInfoProviders>
)
