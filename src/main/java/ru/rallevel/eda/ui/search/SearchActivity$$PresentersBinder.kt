package ru.rallevel.eda.ui.search

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.search.SearchPresenter

class `SearchActivity$$PresentersBinder` : PresenterBinder<SearchActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SearchActivity>> {
        val presenters = ArrayList<PresenterField<in SearchActivity>>(1)
        presenters.add(SearchPresenterField())
        return presenters
    }

    inner class SearchPresenterField : PresenterField<SearchActivity>("presenter", null, SearchPresenter::class.java) {
        override fun bind(target: SearchActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SearchPresenter
        }

        override fun providePresenter(delegated: SearchActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
