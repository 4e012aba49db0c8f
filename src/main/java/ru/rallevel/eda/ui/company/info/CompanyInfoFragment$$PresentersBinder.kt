/*
 * Connects CompanyInfoFragment's presenter property to Moxy. getPresenterFields returns a list of
 * capacity one that holds a single field binding for the property named "presenter", with a null
 * tag and CompanyInfoPresenter as its type. The binding gets its instance from the fragment's own
 * providePresenter. It writes the presenter back through an unchecked cast, so the target must be
 * CompanyInfoFragment and the presenter must be CompanyInfoPresenter.
 */
package ru.rallevel.eda.ui.company.info

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.company.info.CompanyInfoPresenter

class `CompanyInfoFragment$$PresentersBinder` : PresenterBinder<CompanyInfoFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CompanyInfoFragment>> {
        return ArrayList<PresenterField<in CompanyInfoFragment>>(1).apply {
            this.add(PresenterFieldBinding())
        }
    }

    inner class PresenterFieldBinding : PresenterField<Any>("presenter", null,
            CompanyInfoPresenter::class.java) {
        override fun bind(o: Any, presenter: MvpPresenter<*>) = setPresenter(o as CompanyInfoFragment,
                presenter)

        override fun providePresenter(o: Any): MvpPresenter<*> = providePresenterFor(
                o as CompanyInfoFragment)

        fun setPresenter(fragment: CompanyInfoFragment, presenter: MvpPresenter<*>) =
                run { fragment.presenter = presenter as CompanyInfoPresenter }

        fun providePresenterFor(fragment: CompanyInfoFragment): MvpPresenter<*> =
                fragment.providePresenter()
    }
}
