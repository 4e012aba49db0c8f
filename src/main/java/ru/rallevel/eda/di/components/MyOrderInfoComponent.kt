/*
 * Child graph with a single inject target, the order info activity, which holds its
 * @MyOrderInfoScope objects.
 */
package ru.rallevel.eda.di.components

import dagger.Subcomponent

import ru.rallevel.eda.di.MyOrderInfoScope
import ru.rallevel.eda.ui.main.my_orders.info.MyOrderInfoActivity

@Subcomponent
@MyOrderInfoScope
interface MyOrderInfoComponent {
    fun inject(activity: MyOrderInfoActivity)
}
