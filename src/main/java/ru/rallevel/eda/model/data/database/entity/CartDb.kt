/*
 * Room table row for one cart entry, storing the dish's fields as embedded columns plus the time
 * it was created.
 */
package ru.rallevel.eda.model.data.database.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.rallevel.eda.entity.Dish

@Entity
data class CartDb(
    @Embedded
    val dish: Dish,
    val createdOn: Long = System.currentTimeMillis(),
    @PrimaryKey
    val cartId: Int? = null
)
