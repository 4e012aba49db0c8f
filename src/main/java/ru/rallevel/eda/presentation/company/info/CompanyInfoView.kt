/*
 * Commands for the company info screen; AddToEndSingleStrategy keeps only the latest call of each
 * command and replays it when a view re-attaches.
 */
package ru.rallevel.eda.presentation.company.info

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.rallevel.eda.entity.Company

@StateStrategyType(AddToEndSingleStrategy::class)
interface CompanyInfoView : MvpView {
    fun showCompany(company: Company)
    fun showWorkTimes(workTimes: List<*>)
}
