/*
 * Shows one dish of one company and lets the user change its count in the cart. The dish and
 * company are loaded once on first attach with progress shown around the load, and the price and
 * discount depend on the cart's delivery option. Each attached view also gets its own subscription
 * to cart action results, which reloads this dish's count and may open the other-company dialog.
 * The cart actions need currentDish and do nothing before the load succeeds.
 */
package ru.rallevel.eda.presentation.dish

import app.mapper.applyDiscount
import app.mapper.roundUpToWholeRubles

import app.checkout.CartInteractor

import app.dish2.FlowInteractor

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import moxy.InjectViewState

import app.navigation2.Router

import logging.logError

import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.DeliveryOption
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter
import ru.rallevel.eda.presentation.global.ErrorMessagePresenter
import ru.rallevel.eda.ui.main.cart.CartFragment

@InjectViewState
class DishPresenter(
    private val dishId: Int,
    private val companyId: Int,
    private val flowKey: String,
    private val interactor: FlowInteractor,
    private val cartInteractor: CartInteractor,
    private val schedulers: SchedulersProvider,
    private val router: Router,
    private val analyticsManager: AnalyticsManager,
    private val errorHandler: ErrorMessagePresenter
) : BasePresenter<DishView>() {

    /**
     * Tied to the attached view rather than the presenter: attachView replaces it and detachView
     * disposes it, so it bypasses addDisposable.
     */
    private var viewDisposable: Disposable? = null
    /**
     * Set only in onDishLoaded; while it is null, addToCart, clearAndAddToCart and deleteFromCart
     * send nothing and return null.
     */
    private var currentDish: Dish? = null

    private fun toCartPair(
        action: CartInteractor.ActionResult,
        count: Int
    ) = Pair(action, count)

    private fun onCartChanged(pair: Pair<CartInteractor.ActionResult, Int>) {
        // Only OTHER_COMPANY gets extra handling, and every result still updates the count below.
        when (pair.first) {
            CartInteractor.ActionResult.OTHER_COMPANY -> {
                viewState.showOtherCompanyDialog()
            }
            else -> {
            }
        }
        viewState.showCount(pair.second)
    }

    private fun onCartError(e: Throwable) {
        e.logError()
    }

    private fun onLoadStarted(disposable: Disposable) {
        viewState.showProgress(true)
    }

    private fun onLoadTerminated() {
        viewState.showProgress(false)
    }

    private fun onDishLoaded(pair: Pair<Company, Dish>) {
        val company = pair.first
        val dish = pair.second
        currentDish = dish
        viewState.showTitle(company.name)
        val showDiscount =
            cartInteractor.getDeliveryOption() == DeliveryOption.DELIVERY && dish.hasDiscount
        // A zero discount becomes null so the view shows none; delivery uses the dish's discount,
        // and any other option uses the company's pickup discount, which may itself be null.
        val discount = when (cartInteractor.getDeliveryOption()) {
            DeliveryOption.DELIVERY -> if (dish.discount == 0) null else dish.discount
            else -> if (company.pickupDiscount == 0) null else company.pickupDiscount
        }
        // Delivery shows discountPrice. Otherwise a pickupDiscount of 0 shows dish.price
        // unchanged, a null one also falls to dish.price, and any other value is applied to
        // dish.price and rounded up to whole rubles.
        val priceText = when {
            cartInteractor.getDeliveryOption() == DeliveryOption.DELIVERY -> {
                dish.discountPrice
            }
            company.pickupDiscount != null -> {
                if (company.pickupDiscount == 0) {
                    dish.price
                } else {
                    applyDiscount(dish.price, company.pickupDiscount).roundUpToWholeRubles()
                }
            }
            else -> dish.price
        }
        viewState.showDish(
            dish = dish,
            company = company,
            showDiscount = showDiscount,
            discount = discount,
            priceText = priceText
        )
    }

    private fun onLoadError(e: Throwable) {
        // Whatever message string errorHandler passes to the lambda is shown through the view.
        errorHandler.showError(e) {
            showErrorMessage(it)
        }
    }

    private fun showErrorMessage(message: String) {
        viewState.showMessage(message)
    }

    /**
     * Ignores the Dish in the pair and always reloads the count for this presenter's dishId,
     * pairing it with the action result so onCartChanged can react to both.
     */
    private fun loadCartItem(pair: Pair<CartInteractor.ActionResult, Dish?>): Single<Pair<CartInteractor.ActionResult, Int>> {
        val result = pair.first
        return cartInteractor.loadOrderById(dishId)
            .map {
                toCartPair(result, it)
            }
    }

    /**
     * Disposes the cart subscription so a detached view stops getting count updates; attachView
     * opens a new one.
     */
    override fun detachView(view: DishView?) {
        super.detachView(view)
        viewDisposable?.dispose()
    }

    fun addToCart() =
        currentDish?.let {
            cartInteractor.sendAction(CartInteractor.Action.ADD, it)
        }

    fun goBack() {
        router.exit()
    }

    fun openCart() {
        analyticsManager.reportEvent("clickBasketDish")
        // Inside cart_flow this screen just exits instead of pushing another CartFragment on top.
        if (flowKey == "cart_flow") {
            router.exit()
        } else {
            router.navigateTo(CartFragment.newInstance(true))
        }
    }

    fun clearAndAddToCart() =
        currentDish?.let {
            cartInteractor.sendAction(CartInteractor.Action.CLEAR_AND_ADD, it)
        }

    fun deleteFromCart() =
        currentDish?.let {
            cartInteractor.sendAction(CartInteractor.Action.DELETE, it)
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        interactor.loadCompanyDish(dishId, companyId)
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { this.onLoadStarted(it) }
            .doAfterTerminate { this.onLoadTerminated() }
            .subscribe(
                { onDishLoaded(it) },
                { onLoadError(it) }
            )
            .addDisposable()
    }

    override fun attachView(view: DishView?) {
        super.attachView(view)

        // Disposes any earlier subscription first, so repeated attaches never leave two streams
        // updating the count.
        viewDisposable?.dispose()
        // The initial item makes the current count load as soon as the view attaches
        viewDisposable =
            cartInteractor.getActionResults()
                .startWith(Pair(CartInteractor.ActionResult.ADDED, null))
                .flatMapSingle { loadCartItem(it) }
                .observeOn(schedulers.mainScheduler())
                .subscribe(
                    { onCartChanged(it) },
                    { onCartError(it) }
                )
    }

}
