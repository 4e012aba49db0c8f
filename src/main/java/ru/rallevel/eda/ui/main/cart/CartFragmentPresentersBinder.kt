/*
 * Connects `CartFragment` to Moxy by declaring its single presenter field, "presenter". Moxy
 * obtains the presenter through `providePresenter`, which returns the fragment's Dagger-injected
 * instance, and writes it back into the fragment through `bind`.
 */
package ru.rallevel.eda.ui.main.cart

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.main.cart.CartPresenter

class `CartFragment$$PresentersBinder` : PresenterBinder<CartFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CartFragment>> {
        // Capacity 1 matches the single presenter field this fragment declares.
        val presenterFields = ArrayList<PresenterField<in CartFragment>>(1)
        CartPresenterField().let {
            presenterFields.add(it)
        }
        return presenterFields
    }

    inner class CartPresenterField : PresenterField<CartFragment>("presenter", null,
        CartPresenter::class.java) {
        fun setPresenter(target: CartFragment, presenter: MvpPresenter<*>) {
            // The cast fails with a `ClassCastException` if Moxy passes a presenter of another
            // type.
            target.presenter = presenter as CartPresenter
        }

        fun getPresenter(target: CartFragment): MvpPresenter<*> {
            return target.getPresenterForBinder()
        }

        override fun bind(target: CartFragment, presenter: MvpPresenter<*>) {
            setPresenter(target, presenter)
        }

        /**
         * Supplies the existing injected presenter, so Moxy stores and reuses it rather than
         * constructing a new one.
         */
        override fun providePresenter(target: CartFragment): MvpPresenter<*> {
            return getPresenter(target)
        }
    }
}
