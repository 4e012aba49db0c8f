/*
 * Loads one action for a company and drives navigation from it. On first view attach it fetches
 * the action through the interactor, keeps it in a field and pushes it to the view. A later promo
 * click reads that field to pick a route, or asks the view to show a link. Errors from the load
 * are only logged.
 */
package ru.rallevel.eda.presentation.company.action

import interactor.ActionInteractor
import moxy.InjectViewState
import app.navigation2.Router
import logging.ErrorLogger
import ru.rallevel.eda.entity.Action
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter

@InjectViewState
class ActionPresenter constructor(
    private val companyId: Int,
    private val interactor: ActionInteractor,
    private val schedulers: SchedulersProvider,
    private val router: Router,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<ActionView>() {

    /**
     * Set only by showAction, so onPromoClick must not run before the load has delivered an
     * action.
     */
    private lateinit var action: Action

    private fun showAction(action: Action) {
        this.action = action
        viewState.showAction(action)
    }

    fun goBack() {
        router.back()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val disposable = interactor.getAction(companyId)
            .observeOn(schedulers.mainScheduler())
            .subscribe({ action: Action -> showAction(action) }) { throwable: Throwable? ->
                ErrorLogger.log(
                    throwable
                )
            }
        addDisposable(disposable)
    }

    fun openWebViewer(title: String, url: String) {
        router.navigateTo("web_viewer_screen", Pair(title, url))
    }

    /**
     * For types 20 and 30, targetData must parse as an integer or toInt throws; any other type
     * does nothing beyond sending the analytics event.
     */
    fun onPromoClick() {
        analyticsManager.reportEvent("clickPromoOrder")
        // Target types: 10 - root screen, 20 - category, 30 - dish, 40 - link
        when (action.targetType) {
            10 -> router.openRootScreen()
            20 -> router.navigateTo(
                "category_flow",
                Pair(action.companyId, action.targetData.toInt())
            )
            30 -> router.navigateTo(
                "dish_flow",
                Triple(
                    action.targetData.toInt(),
                    action.companyId,
                    "action_flow"
                )
            )
            40 -> viewState.showLink(action.companyName, action.targetData)
        }
    }

}
