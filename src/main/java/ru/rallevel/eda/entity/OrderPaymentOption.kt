/*
 * Actions offered for an order's payment, each carrying its display label in optionName.
 */
package ru.rallevel.eda.entity

enum class OrderPaymentOption(val optionName: String) {
    CANCEL_PAYMENT("Отменить заказ"),
    CHANGE_PAYMENT("Поменять способ оплаты"),
    REPEAT_PAYMENT("Повторить оплату")
}
