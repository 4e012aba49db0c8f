/*
 * Presents a company's category list and routes the user from it to the cart, categories, dishes,
 * actions, links and web pages. Categories are fetched each time a view attaches, and again when
 * the delivery option changes. Each load turns the loading indicator on before it runs and off
 * after it ends. The first attach also raises a stored open counter, which can trigger an app
 * review request. Navigation methods pass either the presenter's companyId or the action's own
 * data to the router.
 */
package ru.rallevel.eda.presentation.company.categories

import app.delivery.CompanyInteractor
import app.adapters.CheckoutItem.DeliveryOptionItem
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import app.navigation2.Router
import store.PrefsStore
import logging.ErrorLogger
import ru.rallevel.eda.entity.Action
import ru.rallevel.eda.entity.Category
import ru.rallevel.eda.entity.DeliveryOption
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter

@InjectViewState
class QuaraTixPresenter constructor(
    private val companyId: Int,
    private val interactor: CompanyInteractor,
    private val schedulers: SchedulersProvider,
    private val router: Router,
    private val analyticsManager: AnalyticsManager,
    private val appReviewInteractor: PrefsStore
) : BasePresenter<QuaraTixView>() {

    fun openCart() {
        router.startFlow("cart_flow")
    }

    fun getCachedCategories(): HashMap<*, *> {
        return interactor.getCoordinates()
    }

    /**
     * Type 10 is not handled here, and unknown types do nothing. Category routes use this
     * presenter's companyId, while dish routes use the action's.
     */
    fun openActionTarget(action: Action) {
        // Target types: 20 - category, 30 - dish, 40 - link
        when (action.targetType) {
            20 -> router.navigateTo(
                "category_flow",
                Pair(companyId, action.targetData.toInt())
            )
            30 -> router.navigateTo(
                "dish_flow",
                Triple(
                    action.targetData.toInt(),
                    action.companyId,
                    "company_flow"
                )
            )
            40 -> viewState.openLink(action.companyName, action.targetData)
        }
    }

    fun onCompanyPromoClick(action: Action) {
        analyticsManager.reportEvent("clickCompanyPromo")
        router.navigateTo("action_flow", Pair(companyId, action.id))
    }

    fun openCategory(category: Category) {
        router.navigateTo("category_flow", Pair(companyId, category.id))
    }

    fun openWebViewer(title: String, url: String) {
        router.navigateTo("web_viewer_screen", Pair(title, url))
    }

    fun reportAnalyticsEvent(eventName: String, params: Map<String, Any>) {
        analyticsManager.reportEvent(eventName, params)
    }

    /**
     * Only a change of option triggers the analytics event, the new selection and a category
     * reload; choosing the current option again is ignored.
     */
    fun onDeliveryOptionSelected(option: DeliveryOptionItem) {
        if (interactor.getSelectedDeliveryOption() != option.deliveryOption) {
            analyticsManager.reportEvent(
                if (option.deliveryOption == DeliveryOption.DELIVERY) "clickDelivery" else "clickPickup",
                mapOf("source" to "company")
            )
            interactor.selectDeliveryOption(option)
            // This reload differs from the one in attachView by also calling onCategoriesUpdated
            // after the list is shown.
            val disposable: Disposable = interactor.getCategories(companyId)
                .observeOn(schedulers.mainScheduler())
                .doOnSubscribe { disposable: Disposable? -> viewState.showLoading(true) }
                .doAfterTerminate { viewState.showLoading(false) }
                .subscribe(
                    { categories: List<Any?> ->
                        viewState.showCategories(
                            categories
                        )
                        viewState.onCategoriesUpdated()
                    },
                    { throwable: Throwable? -> ErrorLogger.log(throwable) }
                )
            addDisposable(disposable)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Every tenth opening asks for an app review
        interactor.setOpenCount(interactor.getOpenCount() + 1)
        // The counter was raised just before this check, so a stored 9 becomes 10 and requests a
        // review, while a stored 10 becomes 11 and does not.
        if (interactor.getOpenCount() % 10 == 0) {
            appReviewInteractor.requestAppReview()
        }
    }

    /**
     * Runs on every attach, not just the first, so the categories are fetched again each time a
     * view comes back.
     */
    override fun attachView(view: QuaraTixView?) {
        super.attachView(view)
        val disposable = interactor.getCategories(companyId)
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { viewState.showLoading(true) }
            .doAfterTerminate { viewState.showLoading(false) }
            .subscribe(
                { viewState.showCategories(it) },
                { throwable: Throwable? -> ErrorLogger.log(throwable) }
            )
        addDisposable(disposable)
    }
}
