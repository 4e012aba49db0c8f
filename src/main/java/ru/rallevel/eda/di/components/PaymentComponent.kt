/*
 * Child graph that gives the payment activity and fragment shared @PaymentScope objects, one set
 * per instance.
 */
package ru.rallevel.eda.di.components

import dagger.Subcomponent

import ru.rallevel.eda.di.PaymentScope
import ru.rallevel.eda.ui.payment.PaymentActivity
import ru.rallevel.eda.ui.payment.PaymentFragment

@Subcomponent
@PaymentScope
interface PaymentComponent {
    fun inject(activity: PaymentActivity)
    fun inject(fragment: PaymentFragment)
}
