/*
 * Defines the closed set of row kinds a checkout-style list can hold, each subclass carrying only
 * the data its row needs. Because the class is sealed, a `when` over CheckoutItem can cover every
 * kind without an else branch. Fields declared var, such as selection flags and price strings, can
 * be changed on an existing row instead of building a new one.
 */
package app.adapters

import P7.SortingType

import ru.rallevel.eda.entity.DeliveryOption
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.entity.Kitchen
import ru.rallevel.eda.entity.PaymentItem
import ru.rallevel.eda.entity.Tag

sealed class CheckoutItem {
    data class TitleItem(val title: String) : CheckoutItem()
    /**
     * deliveryOption and pickupDiscount can be reassigned in place; because they are data-class
     * properties, changing them also changes this row's equals and hashCode.
     */
    data class DishItem(val dish: Dish, val countDish: Int, var deliveryOption: DeliveryOption, var pickupDiscount: Int?) :
        CheckoutItem()

    data class DeliveryOptionItem(val deliveryOption: DeliveryOption, val name: String, var selected: Boolean, var active: Boolean) : CheckoutItem()

    data class TextInfoItem(val title: String, val text: String) : CheckoutItem()
    data class SortingDishesItem(var sorting: SortingType) : CheckoutItem()
    data class SortingCompaniesItem(val workTime: Boolean = true) : CheckoutItem()
    data class DeliveryOptionsItem(val deliveryOptions: List<Any>, val isDelivery: Boolean = true, val deliveryErrorMessage: String = "") : CheckoutItem()
    data class TagItem(val tag: Tag, var isSelected: Boolean = false) : CheckoutItem()
    data class DeliveryTotalPriceItem(val orderPrice: String, var deliveryPrice: String, var totalPrice: String) : CheckoutItem()
    data class RecommendationsItem(val recommendations: List<Any>) : CheckoutItem()
    data class KitchensItem(val kitchens: List<Kitchen>, val refreshed: Boolean) : CheckoutItem()
    data class ActionsItem(val actions: List<Any>) : CheckoutItem()
    data class OtherPaymentItem(val payments: List<PaymentItem>) : CheckoutItem()
}
