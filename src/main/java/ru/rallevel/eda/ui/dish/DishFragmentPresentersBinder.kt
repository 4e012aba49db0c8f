/*
 * Tells Moxy which presenter fields DishFragment has and how to fill them. Each PresenterField
 * gives the field name, a null tag and the presenter class. providePresenter returns the presenter
 * already injected into the fragment, and bind writes the presenter Moxy hands back into the
 * matching field.
 */
package ru.rallevel.eda.ui.dish

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.dish.DishPresenter
import ru.rallevel.eda.presentation.main.cart.CartInfoPresenter

class `DishFragment$$PresentersBinder` : PresenterBinder<DishFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in DishFragment>> {
        // The capacity of 2 matches the two presenter fields added below.
        val presenters = ArrayList<PresenterField<in DishFragment>>(2)
        presenters.add(DishPresenterField())
        presenters.add(CartInfoPresenterField())
        return presenters
    }

    internal inner class DishPresenterField : PresenterField<DishFragment>(
        "presenter",
        null,
        DishPresenter::class.java
    ) {
        override fun bind(delegated: DishFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with DishPresenter::class.
            delegated.presenter = presenter as DishPresenter
        }

        override fun providePresenter(delegated: DishFragment): MvpPresenter<*> {
            return delegated.presenterForBinder
        }
    }

    internal inner class CartInfoPresenterField : PresenterField<DishFragment>(
        "cartInfoPresenter",
        null,
        CartInfoPresenter::class.java
    ) {
        override fun bind(delegated: DishFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with CartInfoPresenter::class.
            delegated.cartInfoPresenter = presenter as CartInfoPresenter
        }

        override fun providePresenter(delegated: DishFragment): MvpPresenter<*> {
            return delegated.cartInfoPresenterForBinder
        }
    }
}
