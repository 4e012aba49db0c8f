/*
 * Gives Moxy the single presenter field of CompanyReviewsFragment. getPresenterFields builds a
 * list of capacity one with one field binding for "presenter", tagged null and typed
 * CompanyReviewsPresenter. providePresenter delegates to the fragment's own providePresenter. bind
 * uses an unchecked cast to CompanyReviewsPresenter and assigns the result to the fragment's
 * presenter property.
 */
package ru.rallevel.eda.ui.company.reviews

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.company.reviews.CompanyReviewsPresenter

class `CompanyReviewsFragment$$PresentersBinder` : PresenterBinder<CompanyReviewsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CompanyReviewsFragment>> =
            ArrayList<PresenterField<in CompanyReviewsFragment>>(1).also {
                it.add(PresenterFieldBinding())
            }

    inner class PresenterFieldBinding : PresenterField<Any>("presenter", null,
            CompanyReviewsPresenter::class.java) {
        override fun bind(o: Any, presenter: MvpPresenter<*>) = setPresenter(
            o as CompanyReviewsFragment, presenter)

        override fun providePresenter(o: Any): MvpPresenter<*> = providePresenterFor(
            o as CompanyReviewsFragment)

        fun setPresenter(fragment: CompanyReviewsFragment, presenter: MvpPresenter<*>) =
                run { fragment.presenter = presenter as CompanyReviewsPresenter }

        fun providePresenterFor(fragment: CompanyReviewsFragment): MvpPresenter<*> =
                fragment.providePresenter()
    }
}
