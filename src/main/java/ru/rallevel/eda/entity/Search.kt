/*
 * Holds search filter settings as mutable fields changed in place.
 */
package ru.rallevel.eda.entity

/**
 * Defaults: delivery on, pickup off, kitchenId zero.
 */
data class Search(
    var kitchenId: Int = 0,
    var workTime: Boolean = true,
    var popular: Boolean = true,
    var byDistance: Boolean = false,
    var deliveryOption: DeliveryOption = DeliveryOption.DELIVERY,
    var delayedOpen: Boolean = false,
    var isDelivery: Boolean = true,
    var isPickup: Boolean = false,
)
