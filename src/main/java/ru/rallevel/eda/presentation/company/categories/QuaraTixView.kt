/*
 * Lists the commands QuaraTixPresenter sends; under AddToEndSingleStrategy only the latest call of
 * each, such as showLoading(false), is replayed to a re-attached view.
 */
package ru.rallevel.eda.presentation.company.categories

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.rallevel.eda.entity.Category

@StateStrategyType(AddToEndSingleStrategy::class)
interface QuaraTixView : MvpView {
    fun showCategories(data: List<Any?>)
    fun onCategoriesUpdated()
    fun showLoading(show: Boolean)
    fun openLink(companyName: String, link: String)
}
