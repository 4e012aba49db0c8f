/*
 * Gson model holding one string read from a JSON "status" field.
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName

class VerifyStatus(@SerializedName("status") val status: String)
