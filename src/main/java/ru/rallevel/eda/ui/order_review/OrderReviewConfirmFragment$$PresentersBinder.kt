package ru.rallevel.eda.ui.order_review

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.order_review.OrderReviewConfirmPresenter

class `OrderReviewConfirmFragment$$PresentersBinder` : PresenterBinder<OrderReviewConfirmFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in OrderReviewConfirmFragment>> {
        val presenters = ArrayList<PresenterField<in OrderReviewConfirmFragment>>(1)
        presenters.add(OrderReviewConfirmPresenterField())
        return presenters
    }

    inner class OrderReviewConfirmPresenterField : PresenterField<OrderReviewConfirmFragment>("presenter", null, OrderReviewConfirmPresenter::class.java) {
        override fun bind(target: OrderReviewConfirmFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OrderReviewConfirmPresenter
        }

        override fun providePresenter(delegated: OrderReviewConfirmFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
