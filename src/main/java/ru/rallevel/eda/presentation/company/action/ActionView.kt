/*
 * Lists the commands ActionPresenter sends; AddToEndSingleStrategy keeps only the latest call of
 * each and replays it to re-attached views.
 */
package ru.rallevel.eda.presentation.company.action

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.rallevel.eda.entity.Action

@StateStrategyType(AddToEndSingleStrategy::class)
interface ActionView : MvpView {
    fun showAction(action: Action)
    fun showLink(companyName: String, link: String)
}
