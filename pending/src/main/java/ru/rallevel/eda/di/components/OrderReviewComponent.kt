package ru.rallevel.eda.di.components

import dagger.Subcomponent

import ru.rallevel.eda.di.OrderReviewScope
import ru.rallevel.eda.ui.order_review.OrderReviewActivity
import ru.rallevel.eda.ui.order_review.OrderReviewConfirmFragment
import ru.rallevel.eda.ui.order_review.OrderReviewFragment

@Subcomponent
@OrderReviewScope
interface OrderReviewComponent {
    fun injectOrderReviewActivity(activity: OrderReviewActivity)
    fun injectOrderReviewFragment(fragment: OrderReviewFragment)
    fun injectOrderReviewConfirmFragment(fragment: OrderReviewConfirmFragment)
}
