/*
 * Maps each image category to its lowercase key string; ACTION uses "news" rather than its own
 * name.
 */
package ru.rallevel.eda.entity.app

enum class ImageUrlType(val value: String) {

    COMPANY("company"),
    CATEGORY("category"),
    ITEM("item"),
    ACTION("news")

}
