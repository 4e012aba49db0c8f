package ru.rallevel.eda.ui.order_review

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.order_review.OrderReviewPresenter

class `OrderReviewFragment$$PresentersBinder` : PresenterBinder<OrderReviewFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in OrderReviewFragment>> {
        val presenters = ArrayList<PresenterField<in OrderReviewFragment>>(1)
        presenters.add(OrderReviewPresenterField())
        return presenters
    }

    inner class OrderReviewPresenterField : PresenterField<OrderReviewFragment>("presenter", null, OrderReviewPresenter::class.java) {
        override fun bind(target: OrderReviewFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OrderReviewPresenter
        }

        override fun providePresenter(delegated: OrderReviewFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
