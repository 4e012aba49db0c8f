/*
 * Gson-mapped phone payload: one phone plus the list under all_phones.
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName

class PhoneData(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("all_phones")
    val allPhones: List<String>
)
