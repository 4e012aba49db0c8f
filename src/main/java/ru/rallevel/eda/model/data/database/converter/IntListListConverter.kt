/*
 * Room converters turning nested integer lists into a JSON string and back.
 */
package ru.rallevel.eda.model.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IntListListConverter {
    @TypeConverter
    fun toJson(list: List<List<Int>>?): String = Gson().toJson(list)

    @TypeConverter
    fun fromJson(value: String): List<List<Int>> {
        // Empty text or JSON null reads as an empty list, so a null list, written as "null", comes
        // back empty.
        return if (value.isEmpty()) emptyList() else {
            val listType = object : TypeToken<List<List<Int>>>() {}.type
            Gson().fromJson<List<List<Int>>>(value, listType) ?: emptyList()
        }
    }
}
