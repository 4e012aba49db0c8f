/*
 * Holds the optional fields of a push payload; every field is nullable and starts as null, so any
 * key left unset reads as null.
 */
package ru.rallevel.eda.entity.push

import java.util.HashMap

class AppMetricaPushExtras {
    val type: String? = null
    val url: String? = null
    val companyId: Int? = null
    val kitchenId: Int? = null
    val itemId: Int? = null
    val query: String? = null

    val basketItems: List<HashMap<String, Int>>? = null
    val isPickup: Boolean? = null
}
