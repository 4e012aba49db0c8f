package ru.rallevel.eda.model.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CompanyPhonesConverter {
    @TypeConverter
    fun phonesToString(phones: List<String>?): String = Gson().toJson(phones ?: emptyList<String>())

    @TypeConverter
    fun stringToPhones(value: String?): List<String> {
        if (value.isNullOrEmpty()) return emptyList()
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson<List<String>>(value, listType) ?: emptyList()
    }
}
