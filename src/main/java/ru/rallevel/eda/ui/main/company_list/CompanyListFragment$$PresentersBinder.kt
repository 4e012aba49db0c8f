package ru.rallevel.eda.ui.main.company_list

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.main.company_list.CompanyListPresenter

class `CompanyListFragment$$PresentersBinder` : PresenterBinder<CompanyListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CompanyListFragment>> {
        val presenters = ArrayList<PresenterField<in CompanyListFragment>>(1)
        presenters.add(CompanyListPresenterField())
        return presenters
    }

    inner class CompanyListPresenterField : PresenterField<CompanyListFragment>("presenter", null, CompanyListPresenter::class.java) {
        override fun bind(target: CompanyListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CompanyListPresenter
        }

        override fun providePresenter(delegated: CompanyListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
