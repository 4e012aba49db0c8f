/*
 * Pairs a Dish, embedded as flat columns, with a dish count and creation time.
 */
package ru.rallevel.eda.model.data.database.entity

import androidx.room.Embedded
import ru.rallevel.eda.entity.Dish

data class CountCartDb(
    @Embedded
    val dish: Dish,
    val createdOn: Long = System.currentTimeMillis(),
    val countDish: Int
)
