/*
 * Drives a screen listing one company's dishes in a single category. On first attach it fetches
 * the company, sets the title and loads dishes with the current sorting; sort changes and manual
 * refreshes fetch the company again and reload the list. Every result is observed on the main
 * scheduler and reaches the view through Moxy's viewState. While a view is attached, the presenter
 * also listens to cart action results and remembers a dish from another company so that
 * clearCartAndAdd can send it again. dishesDisposable tracks only the newest dish load, and each
 * new load cancels the previous one.
 */
package ru.rallevel.eda.presentation.category

import app.adapters.CheckoutItem
import app.checkout.CartInteractor
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import app.navigation2.Router
import logging.ErrorLogger
import P7.SortingType
import app.menu.RepositoryInteractor
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter

@InjectViewState
class CategoryPresenter(
    private val companyId: Int,
    private val categoryId: Int,
    private val interactor: RepositoryInteractor,
    private val cartInteractor: CartInteractor,
    private val schedulers: SchedulersProvider,
    private val router: Router,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<CategoryView>() {

    /**
     * Newest dish-loading subscription, stored here rather than passed to addDisposable;
     * loadDishes and loadCompanyDishes dispose it before starting another load, and onDestroy
     * disposes it too.
     */
    private var dishesDisposable: Disposable? = null
    /**
     * Set only by handleCartState on OTHER_COMPANY and sent by clearCartAndAdd, so it stays null
     * until such a result arrives.
     */
    private var selectedDish: Dish? = null

    /**
     * Starts as NAME; each reload path reads it, and setSorting ignores a value equal to it.
     */
    private var sorting = SortingType.NAME
    private var cartDisposable: Disposable? = null

    fun clearCartAndAdd() {
        cartInteractor.sendAction(CartInteractor.Action.CLEAR_AND_ADD, selectedDish)
    }

    /**
     * The destination gets a Triple of dish id, company id and "category_flow".
     */
    fun openDish(dishItem: CheckoutItem.DishItem) {
        router.navigate(
            "dish_flow",
            Triple(
                dishItem.dish.id,
                dishItem.dish.companyId,
                "category_flow"
            )
        )
    }

    fun openCartFlow() {
        router.openFlow("cart_flow")
    }

    fun goBack() {
        router.goBack()
    }

    fun setSorting(sort: SortingType) {
        // Picking the sort that is already active causes no logging and no reload.
        if (sort == sorting) return
        ErrorLogger.log(sort.toString())
        sorting = sort
        // The new sort is stored before the company fetch, so onCompanyReloaded passes it to
        // loadDishes, which shows the progress indicator.
        interactor.getCompany(companyId)
            .observeOn(schedulers.mainScheduler())
            .subscribe(::onCompanyReloaded, ::logReloadError)
            .addDisposable()
    }

    /**
     * Unlike setSorting, this path uses loadMenuAlternate and the refresh indicator, and it keeps
     * the current sorting.
     */
    fun reloadDishes() {
        loadCompanyDishes(sorting)
    }

    override fun attachView(view: CategoryView?) {
        super.attachView(view)

        // Disposes any earlier cart subscription, so attaching again does not leave two listeners
        // that each handle every result.
        cartDisposable?.apply { dispose() }
        // Seeded with ADDED so the view gets an initial cart state on attach
        cartDisposable = cartInteractor.actionResults
            .startWith(Pair(CartInteractor.ActionResult.ADDED, null))
            .observeOn(schedulers.mainScheduler())
            .subscribe(::handleCartState)
    }

    override fun detachView(view: CategoryView?) {
        super.detachView(view)
        // Cart results are handled only while a view is attached.
        cartDisposable?.apply { dispose() }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Runs once per presenter; onCompanyLoaded starts the dish load and sets the title.
        interactor.getCompany(companyId)
            .observeOn(schedulers.mainScheduler())
            .subscribe(::onCompanyLoaded, ::logCompanyError)
            .addDisposable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // dishesDisposable is kept outside addDisposable, so it is disposed here explicitly.
        dishesDisposable?.apply { dispose() }
    }

    private fun handleCartState(data: Pair<CartInteractor.ActionResult, Dish?>) {
        // OTHER_COMPANY keeps the dish for clearCartAndAdd and asks the user to clear the cart;
        // every other result, including the seeded ADDED, shows the cart-added message.
        when (data.first) {
            CartInteractor.ActionResult.OTHER_COMPANY -> {
                selectedDish = data.second as Dish
                viewState.showClearCartDialog()
            }
            else -> viewState.showCartAdded()
        }
    }

    private fun logReloadError(e: Throwable) {
        ErrorLogger.log(e)
    }

    private fun onCompanyReloaded(company: Company) {
        loadDishes(sorting, company)
    }

    /**
     * Cancels the current dish load before fetching the company again; loadDishesForCompany then
     * stores the new subscription.
     */
    private fun loadCompanyDishes(sort: SortingType) {
        ErrorLogger.log(sort.toString())

        dishesDisposable?.apply { dispose() }

        interactor.getCompany(companyId)
            .observeOn(schedulers.mainScheduler())
            .subscribe(
                { loadDishesForCompany(sort, it) },
                { logLoadedDishesError(it) }
            )
            .addDisposable()
    }

    /**
     * doOnSubscribe turns the refresh indicator on, and doAfterTerminate turns it off after either
     * success or error.
     */
    private fun loadDishesForCompany(sortingType: SortingType, company: Company) {
        interactor.loadMenuAlternate(company, categoryId, sortingType)
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { viewState.showRefresh(true) }
            .doAfterTerminate { viewState.showRefresh(false) }
            .subscribe(
                { showLoadedDishes(it) },
                { logDishesError(it) }
            )
            .apply { dishesDisposable = this }
    }

    private fun logDishesError(e: Throwable) {
        ErrorLogger.log(e)
    }

    private fun showLoadedDishes(data: List<Any>) {
        viewState.showDishes(data)
    }

    private fun logLoadedDishesError(error: Throwable) {
        ErrorLogger.log(error)
    }

    private fun onCompanyLoaded(company: Company) {
        // The dish load starts before the title is set; both calls reach the view through
        // viewState on the main scheduler.
        loadDishes(sorting, company)
        viewState.setTitle(company.name)
    }

    private fun logCompanyError(error: Throwable) {
        ErrorLogger.log(error)
    }

    /**
     * Disposing the previous load first means its results can no longer reach showDishes once this
     * load starts.
     */
    private fun loadDishes(sorting: SortingType, company: Company) {
        dishesDisposable?.apply { dispose() }

        interactor.loadMenuSorted(company, categoryId, sorting)
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { viewState.showProgress(true) }
            .doAfterTerminate { viewState.showProgress(false) }
            .subscribe(
                { showDishes(it) },
                { logError(it) }
            )
            .apply { dishesDisposable = this }
    }

    private fun showDishes(data: List<Any>) {
        viewState.showDishes(data)
    }

    private fun logError(error: Throwable) {
        ErrorLogger.log(error)
    }

    /**
     * Sends the event name with no attributes.
     */
    fun trackEvent(event: String) {
        analyticsManager.reportEvent(event)
    }
}
