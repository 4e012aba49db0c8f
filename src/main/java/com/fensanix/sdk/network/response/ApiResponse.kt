package com.fensanix.sdk.network.response

import com.fensanix.sdk.model.pojo.response.Response
import com.squareup.moshi.Moshi
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The answer of one REST call, made synchronously on the caller's (background) thread: the body,
 * or an error with the server's `error_list` when it sent one.
 */
sealed class ApiResponse<out T> {
    data class Success<T>(val body: T) : ApiResponse<T>()
    data class Error(val code: Int, val errors: List<String>, val cause: Throwable? = null) : ApiResponse<Nothing>()

    fun bodyOrNull(): T? = (this as? Success<T>)?.body

    /** Turns calls and their failures into [ApiResponse]s; error bodies are read as [Response]. */
    class Factory(moshi: Moshi) {
        private val errorAdapter = moshi.adapter(Response::class.java)

        fun <T> execute(call: Call<T>): ApiResponse<T> = try {
            val response = call.execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Success(body)
            } else {
                val errors = response.errorBody()?.string()?.let { text ->
                    runCatching { errorAdapter.fromJson(text)?.errorList }.getOrNull()
                }
                Error(response.code(), errors.orEmpty())
            }
        } catch (e: Exception) {
            Error(-1, listOf(e.message.orEmpty()), e)
        }

        /** The call adapter for interface methods that return `ApiResponse<T>`. */
        fun adapterFor(returnType: Type): CallAdapter<Any, ApiResponse<Any>>? {
            if (returnType !is ParameterizedType || returnType.rawType != ApiResponse::class.java) return null
            val bodyType = returnType.actualTypeArguments[0]
            return object : CallAdapter<Any, ApiResponse<Any>> {
                override fun responseType(): Type = bodyType
                override fun adapt(call: Call<Any>): ApiResponse<Any> = execute(call)
            }
        }
    }
}
