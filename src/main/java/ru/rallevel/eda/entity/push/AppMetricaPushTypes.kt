/*
 * Pairs each push action with the string name that identifies it.
 */
package ru.rallevel.eda.entity.push

enum class AppMetricaPushTypes(val typeName: String) {
    DEEPLINK("deeplink"),
    SEARCH("search"),
    TO_KICTHEN("gotoKitchen"),
    TO_ITEM("gotoItem"),
    MAKE_BASKET("makeBasket")
}
