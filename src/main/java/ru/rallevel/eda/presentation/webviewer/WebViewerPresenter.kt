/*
 * Drives a screen that shows a fixed title and page link. Both are pushed once on first attach,
 * and goBack leaves through the router.
 */
package ru.rallevel.eda.presentation.webviewer

import moxy.InjectViewState
import app.navigation2.Router
import ru.rallevel.eda.presentation.global.BasePresenter

@InjectViewState
class WebViewerPresenter(private val title: String, private val link: String, private val router: Router) : BasePresenter<WebViewerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTitle(title)
        viewState.loadUrl(link)
    }

    fun goBack() {
        router.exit()
    }

}
