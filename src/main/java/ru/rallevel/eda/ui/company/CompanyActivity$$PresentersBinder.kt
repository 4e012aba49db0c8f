package ru.rallevel.eda.ui.company

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.company.CompanyPresenter

class `CompanyActivity$$PresentersBinder` : PresenterBinder<CompanyActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CompanyActivity>> {
        val presenters = ArrayList<PresenterField<in CompanyActivity>>(1)
        presenters.add(CompanyPresenterField())
        return presenters
    }

    inner class CompanyPresenterField : PresenterField<CompanyActivity>("presenter", null, CompanyPresenter::class.java) {
        override fun bind(target: CompanyActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CompanyPresenter
        }

        override fun providePresenter(delegated: CompanyActivity): MvpPresenter<*> {
            return delegated.getPresenterForBinder()
        }
    }
}
