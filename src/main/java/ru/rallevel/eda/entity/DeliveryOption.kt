/*
 * Lists two delivery modes, each carrying a Russian display label in optionName.
 */
package ru.rallevel.eda.entity

enum class DeliveryOption(val optionName: String) {
    DELIVERY("Доставка"),
    TAKE_AWAY("Самовывоз")
}
