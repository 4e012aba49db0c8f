/*
 * Gson reply with address suggestions. getData() throws ServerError unless the result is exactly
 * "ok".
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName

import ru.rallevel.eda.entity.AddressSuggestData
import ru.rallevel.eda.entity.ServerError

data class AddressSuggestResponse(
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val addressSuggestData: AddressSuggestData?
) {
    fun getData() : AddressSuggestData? {
        return if (result != "ok") {
            throw ServerError("server error")
        } else {
            // Even on "ok" the data may be null, so callers must handle a missing suggestion set.
            addressSuggestData
        }
    }
}
