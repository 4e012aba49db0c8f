/*
 * Fixed push target types with codes spaced from 5 to 40 and Russian display names; code -1 marks
 * the unknown type.
 */
package ru.rallevel.eda.entity.push

object PushTargetTypes {

    val mainTargetType = PushTargetType(5, "Главная страница")
    val companyTargetType = PushTargetType(10, "Страница компании")
    val categoryTargetType = PushTargetType(20, "Категория")
    val itemTargetType = PushTargetType(30, "Блюдо")
    val urlTargetType = PushTargetType(40, "Url")

    val unknownTargetType = PushTargetType(-1, "Неизвестно")

}
