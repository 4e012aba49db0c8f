/*
 * Child graph for the order screens, created by AppComponent.createOrderComponent. The order and
 * order-accepted activities and fragments share @OrderScope objects when they are injected from
 * one instance.
 */
package ru.rallevel.eda.di.components

import dagger.Subcomponent

import ru.rallevel.eda.di.OrderScope
import ru.rallevel.eda.ui.order.OrderAcceptedActivity
import ru.rallevel.eda.ui.order.OrderAcceptedFragment
import ru.rallevel.eda.ui.order.OrderActivity
import ru.rallevel.eda.ui.order.OrderFragment

@Subcomponent
@OrderScope
interface OrderComponent {
    fun inject(activity: OrderActivity)
    fun inject(fragment: OrderFragment)
    fun inject(activity: OrderAcceptedActivity)
    fun inject(fragment: OrderAcceptedFragment)
}
