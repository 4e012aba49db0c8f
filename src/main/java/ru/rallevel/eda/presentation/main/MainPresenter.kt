/*
 * Routes the app's entry points on the main screen to screens or to the view. Push payloads arrive
 * as JSON in handlePushData, deep links as a Uri in handleDeepLink, and launch bundles in
 * handleLaunchArgs. Each of them either calls the router with a flow key and arguments or asks the
 * view to show search, a message or a URL. onFirstViewAttach starts four long-lived subscriptions
 * that feed reviews, screen keys, the cart count and toggles to the view on the main scheduler.
 * Asynchronous work is registered through addDisposable, and errors are logged or shown as a
 * generic message.
 */
package ru.rallevel.eda.presentation.main

import app.checkout.CartInteractor
import app.search.SearchViewModel
import message.MessageInteractor
import checkout.MyOrdersInteractor
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.google.gson.Gson
import resources.ResourceManager
import moxy.InjectViewState
import app.navigation2.Router
import logging.ErrorLogger
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.DeliveryOption
import ru.rallevel.eda.entity.Search
import ru.rallevel.eda.entity.Toggle
import ru.rallevel.eda.entity.push.AppMetricaPushExtras
import ru.rallevel.eda.entity.push.AppMetricaPushTypes
import ru.rallevel.eda.entity.push.PushTargetTypes
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter
import ru.rallevel.eda.presentation.global.ScreenNavigator

/**
 * companyListInteractor is a SearchViewModel, used here for the saved delivery option, the
 * ordering flag, company details and delivery info.
 */
@InjectViewState
class MainPresenter(
    private val schedulers: SchedulersProvider,
    private val cartInteractor: CartInteractor,
    private val router: Router,
    private val globalTabController: ScreenNavigator,
    private val messageInteractor: MessageInteractor,
    private val analyticsManager: AnalyticsManager,
    private val myOrdersInteractor: MyOrdersInteractor,
    private val resourceManager: ResourceManager,
    private val companyListInteractor: SearchViewModel,
    private val context: Context
) : BasePresenter<MainView>() {

    /**
     * The update message shows only when a toggle with exactly this key is among those loaded.
     */
    private val updateToggleKey = "EDA_ANDROID_UPDATE_MSG_TOGGLE"

    /**
     * find returns the first matching toggle, or null when none matches, and showToggle receives
     * that null too.
     */
    private fun showUpdateToggle(toggles: List<Toggle>) {
        viewState.showToggle(toggles.find { it.key == updateToggleKey })
    }

    fun selectTab(tabKey: String) {
        globalTabController.resetTo(tabKey)
    }

    fun goBack() {
        router.back()
    }

    /**
     * A null payload does nothing; otherwise Gson maps the JSON onto AppMetricaPushExtras, and
     * malformed JSON makes fromJson throw out of this method.
     */
    fun handlePushData(pushData: String?) {
        pushData?.let {
            val pushExtras = Gson().fromJson(it, AppMetricaPushExtras::class.java)
            // When the payload carries a pickup flag, the delivery option is saved and ordering is
            // disabled before the type is dispatched, so this happens for every push type.
            val isPickup = pushExtras.isPickup
            isPickup?.let {
                companyListInteractor.saveDeliveryOption(
                    if (it)
                        DeliveryOption.TAKE_AWAY
                    else
                        DeliveryOption.DELIVERY)
                companyListInteractor.setOrderingEnabled(false)
            }
            // The chosen branch is the last work done; branches that lack their required id simply
            // fall through to the end of the method.
            when (pushExtras.type) {
                AppMetricaPushTypes.DEEPLINK.typeName  -> {
                    // The fragment is the text after '#', so a url ending in "#/company/42" yields
                    // "/company/42"; a missing url or fragment yields "".
                    val urlFragment = pushExtras.url?.let { Uri.parse(it).encodedFragment.orEmpty() }.orEmpty()
                    // Search opens only for an empty fragment with a known pickup flag, for
                    // example isPickup=true giving isPickup=true, isDelivery=false and TAKE_AWAY;
                    // any other case goes to handleDeepLink, which ignores a null Uri.
                    if (urlFragment.isEmpty() && isPickup != null) {
                        viewState.showSearch(
                            Search(
                                delayedOpen = true,
                                isDelivery = isPickup != true,
                                isPickup = (isPickup == true),
                                deliveryOption = if (isPickup == true) DeliveryOption.TAKE_AWAY else DeliveryOption.DELIVERY
                            )
                        )
                    }
                    else
                        handleDeepLink(pushExtras.url?.let { Uri.parse(it) })
                    return
                }
                AppMetricaPushTypes.SEARCH.typeName -> {
                    // The query is passed as the navigation argument even when it is null.
                    router.navigateTo("search_flow", pushExtras.query)
                    return
                }
                AppMetricaPushTypes.TO_KICTHEN.typeName -> {
                    val kitchenId = pushExtras.kitchenId
                    // Without a kitchen id, nothing is shown, although the pickup flag was still
                    // saved above.
                    if (kitchenId != null) {
                        viewState.showSearch(
                            Search(
                                kitchenId = kitchenId,
                                delayedOpen = true,
                                isDelivery = isPickup != true,
                                isPickup = isPickup == true,
                                deliveryOption = if (isPickup == true) DeliveryOption.TAKE_AWAY else DeliveryOption.DELIVERY
                            )
                        )
                        return
                    }
                }
                AppMetricaPushTypes.MAKE_BASKET.typeName -> {
                    val companyId = pushExtras.companyId
                    val basket = pushExtras.basketItems
                    // A basket needs both a company id and at least one entry; otherwise the push
                    // is dropped.
                    if (companyId != null && !basket.isNullOrEmpty()) {
                        // The loaded dishes are the lookup table for basket ids, and the cart is
                        // cleared before it is refilled, so the result holds only the pushed
                        // items.
                        addDisposable(cartInteractor.loadOrderStatus(companyId)
                            .observeOn(schedulers.mainScheduler())
                            .subscribe({ dishes ->
                                cartInteractor.applyAction(CartInteractor.Action.CLEAR, null)
                                // Each basket entry maps a dish id to the quantity to add
                                basket.forEach {
                                    // Each entry maps a numeric id string to a count, so {"12": 3}
                                    // finds dish 12 and adds it three times; a count of 0 makes
                                    // the range 1..0 empty and adds nothing, and ids missing from
                                    // dishes are skipped.
                                    it.entries.forEach { item ->
                                        val dish = dishes.find { it.id == item.key.toInt() }
                                        dish?.let {
                                            for (i in 1..item.value.toInt()) {
                                                cartInteractor.applyAction(CartInteractor.Action.ADD, it)
                                            }
                                        }
                                    }
                                }
                                // replace swaps the current screen for the cart instead of pushing
                                // it on top.
                                router.replace("cart_flow")
                            }, {
                                viewState.showMessage(context.getString(R.string.some_error))
                                ErrorLogger.log(it)
                            }))
                    }
                    return
                }
                AppMetricaPushTypes.TO_ITEM.typeName -> {
                    pushExtras.itemId?.let {
                        // The item is loaded on the computation scheduler and delivered on main;
                        // the dish screen gets the pushed item id, the company id from the
                        // response and "push_flow" as its origin.
                        addDisposable(messageInteractor.loadItem(it)
                            .observeOn(schedulers.mainScheduler())
                            .subscribeOn(schedulers.computationScheduler())
                            .subscribe({item ->
                                router.navigateTo("dish_flow", Triple(it, item.item.companyId, "push_flow"))
                            }, {
                                viewState.showMessage(context.getString(R.string.some_error))
                                ErrorLogger.log(it)
                            }))
                        return
                    }
                }
                else -> {
                    // Unknown types do nothing unless a pickup flag was sent, in which case search
                    // opens with that option.
                    isPickup?.let {
                        viewState.showSearch(Search(
                            delayedOpen = true,
                            isDelivery = isPickup != true,
                            isPickup = (isPickup == true),
                            deliveryOption = if (isPickup == true) DeliveryOption.TAKE_AWAY else DeliveryOption.DELIVERY
                        ))
                    }
                }
            }
        }
    }

    /**
     * This reveals the content hidden by onFirstViewAttach.
     */
    fun onMenuClick() {
        viewState.showMainContent()
    }

    /**
     * The tab controller gets both indexes; the orders list is told to refresh only when index 2
     * becomes current.
     */
    fun onTabChanged(currentTab: Int, previousTab: Int) {
        globalTabController.selectIndex(currentTab, previousTab)

        // orders tab
        if (currentTab == 2) {
            myOrdersInteractor.notifyChanged()
        }
    }

    /**
     * The content stays hidden until onMenuClick; the four subscriptions deliver on the main
     * scheduler, and their errors are only logged.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.hideMainContent()
        // Only the last review in the list opens the review flow; an empty list makes last()
        // throw, which is caught and turned into null, so no navigation occurs.
        addDisposable(messageInteractor.loadReviews()
            .observeOn(schedulers.mainScheduler())
            .subscribe({ orderReviews ->
                val review = try {
                    orderReviews.last()
                } catch (e: NoSuchElementException) {
                    null
                }
                review?.let { order ->
                    analyticsManager.reportEvent("showReviewLaunch")
                    router.navigateTo("order_review_flow",
                        Triple(order.orderId, order.companyId, "main_flow"))
                }
            }, {
                ErrorLogger.log(it)
            }))
        // Each emitted screen key is forwarded to the view to open.
        addDisposable(globalTabController.getPushEvents()
            .observeOn(schedulers.mainScheduler())
            .subscribe(
                { screenKey ->
                    viewState.openScreen(screenKey)
                },{
                    ErrorLogger.log(it)
                }
            )
        )
        // Every cart count change updates the view's badge.
        addDisposable(cartInteractor.observeDishesCount()
            .observeOn(schedulers.mainScheduler())
            .subscribe({
                viewState.showCount(it)
            }, {
                ErrorLogger.log(it)
            }))

        addDisposable(messageInteractor.loadToggles()
            .observeOn(schedulers.mainScheduler())
            .subscribe({
                // The toggle list is reduced to the update toggle or null.
                showUpdateToggle(it)
            }, {
                ErrorLogger.log(it)
            }))
    }

    /**
     * Two independent stages run: the first matches the fragment against company, category and
     * kitchen patterns; the second runs regardless and inspects the "#category_" anchor or the
     * path segments. A null Uri does nothing.
     */
    fun handleDeepLink(data: Uri?) {
        data?.let {
            val segments = data.pathSegments
            val fragment = data.encodedFragment.orEmpty()
            // Fragment "/company/42" loses its "/company/" prefix, leaving "42" for company_flow.
            if (fragment.matches("^/(companies|company)/[0-9]+$".toRegex())) {
                val companyId = fragment.replace("/(companies|company)/".toRegex(), "")
                router.navigateTo("company_flow", companyId.toInt())
            } else if (fragment.matches("^/(companies|company)/[0-9]+/[0-9]+$".toRegex())) {
                // Fragment "/companies/42/7" becomes "42/7" after the replace, so the company is
                // "42" and the category after the last slash is "7".
                val companyId = fragment.replace("/(companies|company)/".toRegex(), "").substringBefore("/")

                val categoryId = fragment.substringAfterLast("/")

                router.navigateTo("category_flow", Pair(companyId.toInt(), categoryId.toInt()))
            } else if (fragment.matches("^/kitchen\\?id=\\d+$".toRegex())) {
                val kitchenId = fragment.substringAfterLast("id=")
                if (kitchenId.isNotEmpty()) {
                    val kitchen = Search(
                        kitchenId = kitchenId.toInt()
                    )
                    viewState.showSearch(kitchen)
                }
            }
            // A "#category_<id>" anchor points to a category of the company in the path
            if ("#category_[0-9]+".toRegex().findAll(data.toString())
                    .count() > 0) {
                val categoryId = fragment.replace("category_".toRegex(), "")
                if ((segments.size == 2
                                && (segments[0] == "companies" || segments[0] == "company"))) {
                    router.navigateTo("category_flow", Pair(segments[1].toInt(), categoryId.toInt()))
                }
            } else {
                // Without an anchor, path "/company/42" opens company_flow 42 and
                // "/companies/42/7" opens category_flow (42, 7); a non-numeric id segment makes
                // toInt throw.
                if (segments.size == 2
                    && (segments[0] == "companies" || segments[0] == "company")) {
                    router.navigateTo("company_flow", segments[1].toInt())
                } else if (segments.size == 3
                    && (segments[0] == "companies" || segments[0] == "company")) {
                    router.navigateTo("category_flow", Pair(segments[1].toInt(), segments[2].toInt()))
                }
            }
        }
    }

    /**
     * Only types "default" and "order_review" are handled; a missing type reads as "" and nothing
     * happens.
     */
    fun handleLaunchArgs(args: Bundle) {
        val type = args.getString("type", "")

        if (type == "default") {
            analyticsManager.reportEvent("clickPushDefault")
            // A missing code reads as -1.
            val targetTypeCode = args.getInt("targetTypeCode", -1)
            when (targetTypeCode) {
                PushTargetTypes.mainTargetType.code -> {
                    viewState.openScreen("company_list_screen")
                }
                PushTargetTypes.companyTargetType.code -> {
                    // Bundle.getInt returns 0 for a missing key, so an absent id becomes company
                    // 0.
                    val companyId = args.getInt("company_id")
                    // The company must pass checkCompany with "ok", then loadCompanyDetails
                    // decides: true navigates at once, false first loads delivery info. Progress
                    // shows on subscribe and is hidden on each success, refusal and error path.
                    addDisposable(messageInteractor.checkCompany(companyId)
                        .observeOn(schedulers.mainScheduler())
                        .doOnSubscribe {
                            viewState.showProgress(true)
                        }
                        .doOnError {
                            viewState.showProgress(false)
                        }
                        .subscribe({
                            if (it == "ok") {
                                addDisposable(companyListInteractor.loadCompanyDetails(companyId)
                                    .observeOn(schedulers.mainScheduler())
                                    .doOnError {
                                        viewState.showProgress(false)
                                    }
                                    .subscribe({
                                        if (it) {
                                            viewState.showProgress(false)
                                            router.navigateTo("company_flow", companyId)
                                        } else {
                                            addDisposable(companyListInteractor.loadDeliveryInfo()
                                                .observeOn(schedulers.mainScheduler())
                                                .doAfterSuccess {
                                                    viewState.showProgress(false)
                                                }
                                                .doOnError {
                                                    viewState.showProgress(false)
                                                }
                                                .subscribe({
                                                    router.navigateTo("company_flow", companyId)
                                                }, {
                                                    viewState.showProgress(false)
                                                    viewState.showMessage(resourceManager.getString(R.string.some_error))
                                                    ErrorLogger.log(it)
                                                }))
                                        }
                                    }, {
                                        viewState.showProgress(false)
                                        viewState.showMessage(resourceManager.getString(R.string.some_error))
                                        ErrorLogger.log(it)
                                    }))
                            } else {
                                viewState.showProgress(false)
                                viewState.showMessage(resourceManager.getString(R.string.some_error))
                            }
                        }, {
                            viewState.showProgress(false)
                            viewState.showMessage(resourceManager.getString(R.string.some_error))
                            ErrorLogger.log(it)
                        }))
                }
                PushTargetTypes.categoryTargetType.code -> {
                    // Category pushes use the "ca_" key prefix, checked with the same company
                    // check but with no progress indicator.
                    val companyId = args.getInt("ca_company_id")
                    val categoryId = args.getInt("ca_category_id")
                    addDisposable(messageInteractor.checkCompany(companyId)
                        .observeOn(schedulers.mainScheduler())
                        .subscribe({
                            // A refused check shows the generic error; a failed check is only
                            // logged.
                            if (it == "ok") {
                                router.navigateTo("category_flow", Pair(companyId, categoryId))
                            } else {
                                viewState.showMessage(resourceManager.getString(R.string.some_error))
                            }
                        }, {
                            ErrorLogger.log(it)
                        }))
                }
                PushTargetTypes.itemTargetType.code -> {
                    val dishId = args.getInt("da_dish_id")
                    val companyId = args.getInt("da_company_id")
                    // Dish pushes navigate directly with "push_flow" as the origin, with no
                    // company check.
                    router.navigateTo("dish_flow", Triple(dishId, companyId, "push_flow"))
                }
                PushTargetTypes.urlTargetType.code -> {
                    // The template turns a missing URL into the text "null".
                    val url = "${args.getString("wv_url")}"
                    val regex = "browser=true".toRegex()
                    val matches = regex.find(url)
                    // "browser=true" anywhere in the URL sends it to openUrl; any other URL opens
                    // in the in-app web viewer with an empty first argument.
                    if (matches != null) {
                        viewState.openUrl(url)
                    } else {
                        router.navigateTo("web_viewer_screen", Pair("", url))
                    }
                }
            }
        } else if (type == "order_review") {
            // Review pushes open the review flow directly with "main_flow" as origin, using 0 for
            // any missing id.
            analyticsManager.reportEvent("clickPushOrderReview")
            val orderId = args.getInt("ora_order_id")
            val companyId = args.getInt("ora_company_id")
            router.navigateTo("order_review_flow", Triple(orderId, companyId, "main_flow"))
        }
    }
}
