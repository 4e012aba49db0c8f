/*
 * Tells Moxy how to obtain and store CategoryFragment's two presenters. Each field object pulls
 * the instance from the fragment's provide method and assigns it back to the matching property.
 */
package ru.rallevel.eda.ui.category

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.category.CategoryPresenter
import ru.rallevel.eda.presentation.main.cart.CartInfoPresenter

// Moxy locates this class by its name.
class `CategoryFragment$$PresentersBinder` : PresenterBinder<CategoryFragment>() {

    /**
     * The tag is null and the name matches the fragment property. The cast in bind throws
     * ClassCastException if Moxy passes another presenter type.
     */
    inner class CategoryPresenterField : PresenterField<CategoryFragment>("presenter", null, CategoryPresenter::class.java) {
        override fun providePresenter(fragment: CategoryFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }

        override fun bind(fragment: CategoryFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as CategoryPresenter
        }
    }

    inner class CartInfoPresenterField : PresenterField<CategoryFragment>("cartInfoPresenter", null, CartInfoPresenter::class.java) {
        override fun providePresenter(fragment: CategoryFragment): MvpPresenter<*> {
            return fragment.provideCartInfoPresenter()
        }

        override fun bind(fragment: CategoryFragment, presenter: MvpPresenter<*>) {
            fragment.cartInfoPresenter = presenter as CartInfoPresenter
        }
    }

    /**
     * Builds a fresh list on each call, in the same order as the fragment's declarations.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in CategoryFragment>> = mutableListOf(
        CategoryPresenterField(),
        CartInfoPresenterField()
    )

}
