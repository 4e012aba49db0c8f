/*
 * Fixed latitude and longitude pair exposed as compile-time constants.
 */
package ru.rallevel.eda.entity

object Yakutsk {
    const val LATITUDE = 62.02745639706502
    const val LONGITUDE = 129.73199799656868
}
