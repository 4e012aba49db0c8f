package ru.rallevel.eda.ui.payment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.payment.PaymentPresenter

class `PaymentFragment$$PresentersBinder` : PresenterBinder<PaymentFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PaymentFragment>> {
        val presenters = ArrayList<PresenterField<in PaymentFragment>>(1)
        presenters.add(PaymentPresenterField())
        return presenters
    }

    inner class PaymentPresenterField : PresenterField<PaymentFragment>("presenter", null, PaymentPresenter::class.java) {
        override fun bind(target: PaymentFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PaymentPresenter
        }

        override fun providePresenter(delegated: PaymentFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
