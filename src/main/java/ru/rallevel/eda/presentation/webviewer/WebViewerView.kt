/*
 * Web viewer commands. Each keeps only its latest value, which is replayed to a reattached view.
 */
package ru.rallevel.eda.presentation.webviewer

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface WebViewerView: MvpView {

    fun showTitle(title: String)

    fun loadUrl(url: String)

}
