/*
 * Gson-mapped payment info reply; getData returns the data only for result ok.
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName
import ru.rallevel.eda.entity.PayInfoData
import ru.rallevel.eda.entity.ServerError

data class PayInfoResponse(
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val payInfoData: PayInfoData
) {
    fun getData(): PayInfoData {
        return when(result) {
            "ok" -> payInfoData
            else -> throw ServerError("server error")
        }
    }
}
