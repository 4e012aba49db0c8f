/*
 * Shows the cart: dishes, recommendations, order state, a price breakdown and a flow for calling a
 * company. It is a passive view for `CartPresenter`. It forwards toolbar, list, dialog and retry
 * events to the presenter and renders whatever the presenter pushes back through the `CartView`
 * methods. Lists and helper views are created in `onActivityCreated`, and the cart is reloaded on
 * every `onResume`. Placing a call carries shared state (`companyId`, `phone`) from `showCompany`
 * or `call` through a runtime permission request into `onRequestPermissionsResult`.
 */
package ru.rallevel.eda.ui.main.cart

import app.dialogs.BaseFragment
import app.dialogs.EmptyStateView
import app.dialogs.MessageDialog
import app.adapters.CheckoutItem
import app.adapters.CartItemDelegate
import app.adapters.DeliveryButtonsDelegate
import app.adapters.ItemDelegate
import app.adapters.SpacingItemDecoration
import app.adapters.TextInfoAdapter
import app.adapters.CompanyAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.ui.adapters.SelectionDelegate
import viewbinding.FragmentViewBindingDelegate
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.mapper.getColor
import app.mapper.setVisible
import moxy.presenter.InjectPresenter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.City
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.DeliveryOption
import ru.rallevel.eda.entity.PickupPoint
import ru.rallevel.eda.model.data.service.CallService
import ru.rallevel.eda.presentation.main.cart.CartPresenter
import ru.rallevel.eda.presentation.main.cart.CartView
import ru.rallevel.eda.ui.global.BottomDialog
import ru.rallevel.eda.ui.global.CallDialog
import ru.rallevel.eda.ui.global.ConfirmDialog
import ru.rallevel.eda.ui.global.views.EdaPickupPointAddress
import app.binding2.MainScreenBinding
import javax.inject.Inject

/**
 * Also acts as the listener for its confirm, bottom and call dialogs, which are shown on
 * `childFragmentManager`.
 */
class CartFragment : BaseFragment(), CartView, ConfirmDialog.OnClickListener,
    BottomDialog.OnClickListener, CallDialog.OnClickListener {
    override val layoutId: Int = R.layout.fragment_cart

    private val binding by FragmentViewBindingDelegate(this, MainScreenBinding::class)

    /**
     * Created in `onActivityCreated`, so any `showOrderState` call made earlier is silently
     * dropped by the null-safe call.
     */
    private var orderInfoView: CartOrderInfoView? = null

    /**
     * Kept so `showOrderState` can hide the clear action while the cart is empty.
     */
    private var clearMenuItem: MenuItem? = null
    private var emptyView: EmptyStateView? = null

    /**
     * Dagger fills this field in `onCreate`. Moxy then takes the same instance through the
     * presenters binder instead of creating its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: CartPresenter

    private val cartAdapter by lazy { CartItemsAdapter() }
    private val recommendationsAdapter by lazy { RecommendationsAdapter() }
    /**
     * Set by `showCompany`. When null, calls are still dialed, but `CallService` is not started.
     */
    private var companyId: Int? = null
    /**
     * Holds the number to dial while the CALL_PHONE permission request is pending, and is cleared
     * once the call is placed.
     */
    private var phone: String? = null

    /**
     * Must be assigned before `showPriceSummary` runs, because every price string there reads
     * `city.currency`.
     */
    lateinit var city: City

    /**
     * Defaults to false when the fragment was created without arguments.
     */
    private val isFromCartActivity: Boolean
        get() = arguments?.getBoolean(FROM_CART_ACTIVITY) ?: false

    // Hands the injected presenter to the Moxy presenter binder.
    fun getPresenterForBinder(): CartPresenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        return this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(binding) {
            with(toolbar) {
                inflateMenu(R.menu.toolbar_clear_menu)
                clearMenuItem = menu.findItem(R.id.action_clear)
                setNavigationOnClickListener(::onBackClick)
                setOnMenuItemClickListener(::onMenuItemClick)
                // When hosted by `CartActivity`, the back arrow becomes a cancel icon. Either way,
                // a tap goes to `presenter.closeCart()`.
                if (isFromCartActivity) {
                    setNavigationIcon(R.drawable.ic_cancel)
                }
            }
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = cartAdapter
                // Both lists use the same spacing and transparent divider. The two decorations
                // differ only in the last argument.
                addItemDecoration(
                    SpacingItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.main_screen_items_vertical_spacing),
                        getColor(context, android.R.color.transparent),
                        1,
                        1
                    )
                )
            }

            with(recommendationsRecyclerView) {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = recommendationsAdapter
                addItemDecoration(
                    SpacingItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.main_screen_items_vertical_spacing),
                        getColor(context, android.R.color.transparent),
                        1,
                        2
                    )
                )
            }

            // Order-state actions from the info block are passed straight to
            // `presenter.onStateAction`.
            orderInfoView = CartOrderInfoView(infoBlock.orderInfoLayout, ::onOrderInfoAction)
            this@CartFragment.emptyView = EmptyStateView(headerBlock.emptyLayout)
            infoBlock.pickupPointAddress.setOnActionListener(object :
                EdaPickupPointAddress.OnActionClickListener {
                override fun onActionClick(position: Int) {
                    presenter.onPickupPointChanged(position)
                }
            })
        }
        // Turns on selection for delivery-option rows only after the adapter and its selection
        // delegate exist.
        cartAdapter.enableSelection()
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") dummy: View) {
        presenter.closeCart()
    }

    private fun onOrderInfoAction(state: CartOrderInfoView.OrderInfoState) {
        presenter.onStateAction(state)
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_clear -> {
                val dialog = ConfirmDialog.newInstance(
                    null,
                    getString(R.string.delete_all_cart_items),
                    getString(R.string.yes),
                    getString(R.string.no),
                    CLEAR_CONFIRM_TAG
                )
                dialog.show(childFragmentManager, CLEAR_CONFIRM_TAG)
            }
        }
        // Returns true for every item, so all menu clicks are consumed even when they do not match
        // `action_clear`.
        return true
    }

    /**
     * Stores the company id and phone for the later `call`. A null company gives a null name to
     * the confirm string, and a null phone becomes an empty string.
     */
    override fun showCompany(company: Company?, phone: String?) {
        companyId = company?.id
        this.phone = phone
        CallDialog.newInstance(getString(R.string.call_company_confirm, company?.name), phone.orEmpty())
            .show(childFragmentManager, "call_confirm_dialog")
    }

    override fun showOrderState(
        state: CartOrderInfoView.OrderInfoState,
        total: Int,
        textInfo: String?,
        pickupPoints: List<PickupPoint>?,
        isLoading: Boolean
    ) {
        // For example, the EMPTY state hides "clear", and any other state shows it.
        clearMenuItem?.isVisible = state != CartOrderInfoView.OrderInfoState.EMPTY
        orderInfoView?.showState(state, total, textInfo, pickupPoints, isLoading)
    }

    /**
     * Receives the index picked in the phones bottom dialog and passes it to the presenter. The
     * tag is ignored.
     */
    override fun onItemChanged(position: Int, tag: String) {
        presenter.callOfflineCompany(position)
    }

    /**
     * Only the clear-cart confirmation is handled. Other tags do nothing.
     */
    override fun onDialogConfirmed(tag: String) {
        when (tag) {
            CLEAR_CONFIRM_TAG -> {
                presenter.clearBasket()
            }
        }
    }

    /**
     * All four values are optional. For example, total=500 and discountedSum=450 show both "500"
     * and "450". With total=500 and discountedSum=500, the first line is hidden and only "450"'s
     * slot shows "500". The discount info row appears only when both discounts are present, and
     * the whole block is hidden when all four are null.
     */
    override fun showPriceSummary(
        pickupDiscountAmount: Int?, discountAmount: Int?, total: Int?, discountedSum: Int?
    ) {
        with(binding) {
            priceInfoLayout.setVisible(
                pickupDiscountAmount != null || discountAmount != null || total != null || discountedSum != null
            )
            discountText.setVisible(pickupDiscountAmount != null)
            orderDiscountText.setVisible(discountAmount != null)
            layoutDiscountInfo.setVisible(pickupDiscountAmount != null && discountAmount != null)
            amountWithoutText.setVisible(
                total != null && (discountedSum == null || total != discountedSum)
            )
            orderDiscountText.text = if (discountAmount != null) {
                // A discount of 50 is formatted as "-50" followed by the city currency.
                getString(R.string.price, "-$discountAmount", city.currency)
            } else ""
            discountText.text = if (pickupDiscountAmount != null) {
                getString(R.string.free_pickup_string, "$pickupDiscountAmount")
            } else ""
            amountWithoutText.text = if (total != null) getString(
                R.string.price,
                total.toString(),
                city.currency
            ) else ""
            statusView.text = if (discountedSum != null) getString(
                R.string.price,
                discountedSum.toString(),
                city.currency
            ) else ""
        }
    }

    override fun showRecommendations(recommendates: List<Any>) {
        recommendationsAdapter.setItems(recommendates)
        // The delivery option is assigned to the text-info delegate after the items are replaced,
        // without a separate refresh call.
        recommendationsAdapter.setDeliveryOption(presenter.deliveryOption)
    }

    override fun showEmptyCart() {
        MessageDialog(requireContext()).showAlertDialog(
            getString(R.string.empty_basket_title),
            getString(R.string.empty_basket_message)
        )
    }

    /**
     * Without CALL_PHONE granted, the number is saved and a permission request is made. Dialing
     * then continues in `onRequestPermissionsResult`.
     */
    override fun call(phone: String) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            this.phone = phone
            requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), PERMISSIONS_REQUEST_PHONE)
            return
        }

        companyId?.let { companyId ->
            CallService.start(requireContext(), companyId, phone)
        }

        // `PHONE_EXP` matches "7" plus exactly 10 digits. For example, "79001234567" is dialed as
        // "+79001234567", while "89001234567" or "+7900…" is dialed unchanged.
        val fixedPhone = if (Regex(PHONE_EXP).matches(phone)) "+$phone" else phone
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$fixedPhone"))
        // The intent is started only if some activity can handle `ACTION_CALL`, which avoids an
        // `ActivityNotFoundException`.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun showLoading(show: Boolean) {
        // When true, the empty-state view shows a loading-error message with a retry button. When
        // false, that view is hidden.
        if (show) {
            emptyView?.run {
                show(
                    getString(R.string.data_loading_error),
                    R.drawable.ic_emoji_sad,
                    getString(R.string.retry_update)
                ) { onRetryClick() }
            }
        } else {
            emptyView?.hide()
        }
    }

    override fun showProgress(show: Boolean) {
        binding.progressViewLayout.setVisible(show)
    }

    private fun onRetryClick() {
        // Retry does not reload the cart. It opens the company list and passes along whether the
        // cart was opened from `CartActivity`.
        presenter.openCompanyList(isFromCartActivity)
    }

    override fun showDishes(data: List<Any>) {
        cartAdapter.setItems(data)
        // The recommendations list is shown only when the cart has items to display.
        binding.recommendationsRecyclerView.setVisible(data.isNotEmpty())
    }

    override fun showPhones(phones: List<String>) {
        // The choice made in this dialog comes back through `onItemChanged` with the picked
        // position.
        val dialog =
            BottomDialog.newInstance(getString(R.string.phones), phones, TAG)
        dialog.show(childFragmentManager, TAG)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_PHONE) {
            // If no number was saved, the result is ignored. If the permission is denied, the
            // number stays stored and no call is made.
            phone.let {
                if (it != null) {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        companyId?.let { id -> CallService.start(requireContext(), id, it) }
                        val fixedPhone = if (Regex(PHONE_EXP).matches(it)) "+$phone" else it
                        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$fixedPhone"))
                        // The saved number is cleared before dialing so that a later permission
                        // result cannot redial it.
                        phone = null
                        if (intent.resolveActivity(requireContext().packageManager) != null) {
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the cart each time the fragment resumes, for example when returning from a dish
        // or company screen.
        presenter.loadCart()
    }

    /**
     * Renders companies, delivery-option rows and dish rows, each routed by its own delegate, and
     * sends their clicks to the presenter.
     */
    private inner class CartItemsAdapter : ListDelegationAdapter<List<Any>>() {
        private val selectionDelegate: SelectionDelegate = SelectionDelegate {
            onDishAction(it)
        }

        init {
            items = mutableListOf()
            delegatesManager.addDelegate(CompanyAdapter(::onCompanySelected))
            // The unchecked casts let typed delegates be registered with the `List<Any>` delegates
            // manager.
            delegatesManager.addDelegate(selectionDelegate as AdapterDelegate<List<Any>>)
            delegatesManager.addDelegate(CartItemDelegate(::onCartItemAction, false) as AdapterDelegate<List<Any>>)
        }

        private fun onCompanySelected(company: Company) {
            presenter.openCompanyFlow(company)
        }

        private fun onCartItemAction(item: CheckoutItem.DishItem) {
            presenter.openDishFlow(item)
        }

        /**
         * Replaces the contents of the same mutable list in place and redraws everything, with no
         * diffing.
         */
        fun setItems(data: List<Any>) {
            (items as MutableList<Any>).clear()
            (items as MutableList<Any>).addAll(data)
            notifyDataSetChanged()
        }

        private fun onDishAction(item: CheckoutItem.DeliveryOptionItem) {
            presenter.onDeliveryOptionClicked(item)
        }

        fun enableSelection() {
            selectionDelegate.isSelectionEnabled = true
        }
    }

    /**
     * Renders recommendation rows, item rows and a delivery text-info row. The add and remove
     * buttons only report events.
     */
    private inner class RecommendationsAdapter : ListDelegationAdapter<List<Any>>() {
        private val deliveryDelegate = TextInfoAdapter()
        private val itemDelegate = ItemDelegate()

        init {
            items = mutableListOf()
            delegatesManager.addDelegate(DeliveryButtonsDelegate(::onAddRecommendation,
                ::onRemoveRecommendation) as AdapterDelegate<List<Any>>)
            delegatesManager.addDelegate(itemDelegate as AdapterDelegate<List<Any>>)
            delegatesManager.addDelegate(deliveryDelegate)
        }

        private fun onAddRecommendation() {
            // Only an event name is passed to the presenter. The cart itself is not changed here.
            presenter.reportEvent("addedRecommendationDish")
        }

        private fun onRemoveRecommendation() {
            presenter.reportEvent("deletedRecommendationDish")
        }

        fun setItems(data: List<Any>) {
            (items as MutableList<Any>).clear()
            (items as MutableList<Any>).addAll(data)
            notifyDataSetChanged()
        }

        fun setDeliveryOption(deliveryOption: DeliveryOption) {
            deliveryDelegate.deliveryOption = deliveryOption
        }
    }

    companion object {
        const val CLEAR_CONFIRM_TAG = "clear_confirm_dialog"
        /**
         * Read by `call` and `onRequestPermissionsResult` to decide whether to prefix "+".
         */
        const val PHONE_EXP = "7[0-9]{10}"

        private const val FROM_CART_ACTIVITY = "cf_from_cart_activity"
        /**
         * Matched in `onRequestPermissionsResult` to recognise the call-permission request.
         */
        private const val PERMISSIONS_REQUEST_PHONE = 101
        const val TAG = "cf_bottom_tag"

        /**
         * Stores the host flag in the arguments so it survives recreation, where
         * `isFromCartActivity` reads it.
         */
        fun newInstance(fromCartActivity: Boolean): CartFragment {
            val args = Bundle().apply {
                putBoolean(FROM_CART_ACTIVITY, fromCartActivity)
            }
            return CartFragment().apply { arguments = args }
        }
    }
}
