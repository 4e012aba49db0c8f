/*
 * Room converters storing a list of AppliedDiscount as a Gson JSON string and back.
 */
package ru.rallevel.eda.model.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.rallevel.eda.entity.AppliedDiscount

class AppliedDiscountListConverter {
    @TypeConverter
    fun toJson(list: List<AppliedDiscount>): String = Gson().toJson(list)

    @TypeConverter
    fun fromJson(json: String): List<AppliedDiscount> {
        // The anonymous TypeToken keeps the element type, so Gson builds AppliedDiscount objects
        // rather than maps.
        val listType = object : TypeToken<List<AppliedDiscount>>() {

        }.type
        return Gson().fromJson(json, listType)
    }
}
