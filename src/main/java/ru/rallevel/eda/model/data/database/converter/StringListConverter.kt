package ru.rallevel.eda.model.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListConverter {
    @TypeConverter
    fun toJson(list: List<Int>?): String = Gson().toJson(list ?: emptyList<Int>())

    @TypeConverter
    fun toList(value: String?): List<Int> {
        if (value.isNullOrEmpty()) return emptyList()
        val listType = object : TypeToken<List<Int>>() {}.type
        return Gson().fromJson<List<Int>>(value, listType) ?: emptyList()
    }
}
