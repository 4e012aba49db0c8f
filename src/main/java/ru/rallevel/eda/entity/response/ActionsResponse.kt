/*
 * Gson reply that keeps its Action list from the "news" key private, so callers can reach it only
 * through data().
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName

import ru.rallevel.eda.entity.Action
import ru.rallevel.eda.entity.ServerError

class ActionsResponse(
    @SerializedName("result") val result: String,
    @SerializedName("news") private val actions: List<Action>
) {
    fun data(): List<Action> {
        // Any result other than exactly "ok" throws ServerError instead of returning the list.
        return if (result != "ok") {
            throw ServerError("")
        } else {
            actions
        }
    }
}
