package ru.rallevel.eda.ui.webviewer

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.webviewer.WebViewerPresenter

class `WebViewerFragment$$PresentersBinder` : PresenterBinder<WebViewerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in WebViewerFragment>> {
        val presenters = ArrayList<PresenterField<in WebViewerFragment>>(1)
        presenters.add(WebViewerPresenterField())
        return presenters
    }

    inner class WebViewerPresenterField : PresenterField<WebViewerFragment>("presenter", null, WebViewerPresenter::class.java) {
        override fun bind(target: WebViewerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as WebViewerPresenter
        }

        override fun providePresenter(delegated: WebViewerFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
