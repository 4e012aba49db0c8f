/*
 * Commands the main presenter sends to its view: counts, search and toggle data, navigation,
 * messages, progress and content visibility. Under AddToEndSingleStrategy, Moxy keeps only the
 * last call of each command and replays it to a reattached view.
 */
package ru.rallevel.eda.presentation.main

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.rallevel.eda.entity.Search
import ru.rallevel.eda.entity.Toggle

@StateStrategyType(AddToEndSingleStrategy::class)
interface MainView: MvpView {

    fun showCount(count: Int)

    fun showSearch(search: Search)

    fun showToggle(toggle: Toggle?)

    fun openUrl(url: String)

    fun openScreen(screenKey: String)

    fun showMessage(msg: String)

    fun showProgress(show: Boolean)

    fun showMainContent()
    fun hideMainContent()

}
