/*
 * Child graph for the order review activity and its review and confirm fragments. Targets injected
 * from one instance share @OrderReviewScope objects.
 */
package ru.rallevel.eda.di.components

import dagger.Subcomponent

import ru.rallevel.eda.di.OrderReviewScope
import ru.rallevel.eda.ui.order_review.OrderReviewActivity
import ru.rallevel.eda.ui.order_review.OrderReviewConfirmFragment
import ru.rallevel.eda.ui.order_review.OrderReviewFragment

@Subcomponent
@OrderReviewScope
interface OrderReviewComponent {
    fun inject(activity: OrderReviewActivity)
    fun inject(fragment: OrderReviewFragment)
    fun inject(fragment: OrderReviewConfirmFragment)
}
