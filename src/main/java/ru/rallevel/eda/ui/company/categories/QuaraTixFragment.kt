/*
 * Shows a company's menu screen: a list filled by QuaraTixPresenter through
 * showCategories, under a header with cart totals and a pickup-point picker driven by
 * CartInfoPresenter. Both presenters are injected in onCreate and handed to Moxy through the
 * @ProvidePresenter methods. The list, cart controller and pickup listener are set up in
 * onActivityCreated, so cart updates that arrive earlier find cartInfoController still null and
 * are dropped. Clicks in list rows and in the header go back to the presenters as navigation or
 * analytics calls, and each categories refresh restarts cart observation through
 * onCategoriesUpdated.
 */
package ru.rallevel.eda.ui.company.categories

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CheckoutItem
import app.adapters.CompanyListAdapter
import app.binding2.ListWithProgressBinding
import viewbinding.FragmentViewBindingDelegate
import app.dialogs.BaseFragment
import app.mapper.getDimensionPx
import app.mapper.openUrl
import app.mapper.setVisible
import app.ui.adapters.SelectionDelegate
import app.ui.adapters2.ActionAdapterDelegate
import app.ui.adapters2.CategoryAdapterDelegate
import cartinfo.CartInfoController
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.PickupPoint
import ru.rallevel.eda.presentation.company.categories.QuaraTixPresenter
import ru.rallevel.eda.presentation.company.categories.QuaraTixView
import ru.rallevel.eda.presentation.main.cart.CartInfoPresenter
import ru.rallevel.eda.presentation.main.cart.CartInfoView
import ru.rallevel.eda.ui.global.ConfirmDialog
import ru.rallevel.eda.ui.global.views.EdaPickupPointAddress

class QuaraTixFragment : BaseFragment(), QuaraTixView, CartInfoView {

    override val layoutRes: Int = R.layout.list_with_progress

    private val binding by FragmentViewBindingDelegate(this, ListWithProgressBinding::class)

    /**
     * Created on first access in onActivityCreated and reused for every later showCategories call;
     * setItems replaces its contents instead of building a new adapter.
     */
    private val adapter by lazy { CategoriesAdapter() }

    /**
     * Null until onActivityCreated builds it; the cart view methods use safe calls, so updates
     * that arrive earlier do nothing.
     */
    private var cartInfoController: CartInfoController? = null

    companion object

    @Inject
    @InjectPresenter
    lateinit var presenter: QuaraTixPresenter

    @ProvidePresenter
    fun providePresenter(): QuaraTixPresenter = presenter

    @Inject
    @InjectPresenter
    lateinit var cartInfoPresenter: CartInfoPresenter

    @ProvidePresenter
    fun provideCartInfoPresenter(): CartInfoPresenter = cartInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that both presenter fields are already set if
        // the base class asks for presenters during its own onCreate.
        EdaApp.DAGGER.companyComponent?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(binding.list) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@QuaraTixFragment.adapter
            // The list itself is passed in so the decoration can resolve spacing dimensions from
            // its context.
            addItemDecoration(CategoriesItemDecoration(this))
        }

        // A tap on the cart summary first logs clickBasketCompany with an empty parameter map,
        // then asks the presenter to open the cart.
        cartInfoController =
            CartInfoController(binding.header.cartInfoLayout) {
                presenter.reportAnalyticsEvent("clickBasketCompany", HashMap())
                presenter.openCart()
            }

        binding.header.pickupPointAddress
            .setOnActionListener(object : EdaPickupPointAddress.OnActionClickListener {
                override fun onActionClick(position: Int) {
                    // The tapped address position is forwarded together with a fixed second
                    // argument of 0.
                    cartInfoPresenter.selectPickupPoint(position, 0)
                }
            })
    }

    /**
     * An event is logged only when the first entry in deliveryOptions is selected, and nothing is
     * sent otherwise. isDelivery picks between the two event names, and both carry the company id.
     */
    private fun changeDeliveryOption(
        company: Company,
        deliveryItem: CheckoutItem.DeliveryOptionsItem
    ) {
        if ((deliveryItem.deliveryOptions[0] as CheckoutItem.DeliveryOptionItem).selected)
            if (deliveryItem.isDelivery)
                presenter.reportAnalyticsEvent(
                    "clickOpenIsDeliveryCompany",
                    mapOf("company" to company.id)
                )
            else
                presenter.reportAnalyticsEvent(
                    "clickOpenNoDeliveryCompany",
                    mapOf("company" to company.id)
                )
    }

    @Suppress("UNCHECKED_CAST")
    override fun showCategories(categories: List<Any?>) {
        // The delivery options item sits at index 2, or at index 1 when there is no item between
        try {
            // Index 0 must hold the Company. If a cast or an index fails, the second attempt tries
            // index 1. If that also fails, no analytics call is made, but the list is still shown.
            changeDeliveryOption(
                categories[0] as Company,
                categories[2] as CheckoutItem.DeliveryOptionsItem
            )
        } catch (e: Exception) {
            try {
                changeDeliveryOption(
                    categories[0] as Company,
                    categories[1] as CheckoutItem.DeliveryOptionsItem
                )
            } catch (e: Exception) {
            }
        }

        adapter.setItems(categories)
        // Coordinates come from the presenter's cached map, and a missing latitude or longitude
        // key passes null to the company row adapter.
        adapter.setMapCoordinates(presenter.getCachedCategories() as HashMap<String, Double>)
    }

    override fun showLoading(show: Boolean) {
        binding.progress.setVisible(show)
    }

    fun showCartInfoProgress(show: Boolean) {
        cartInfoController?.showProgress(show)
    }

    override fun showCartInfo(summary: Int, count: Int, pickupPoints: List<PickupPoint>?) {
        cartInfoController?.showCartInfo(summary, count, pickupPoints)
    }

    override fun onCategoriesUpdated() {
        // Cart observation is restarted after every categories update so the header reflects the
        // current cart.
        cartInfoPresenter.observeCart()
    }

    /**
     * Returns this same instance rather than creating one through the factory.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = this

    /**
     * Adds side, top and bottom spacing around each row, chosen by the row's adapter position.
     */
    private class CategoriesItemDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            // With an empty adapter this is -1.
            val last = parent.adapter!!.itemCount - 1

            outRect.left = recyclerView.context.getDimensionPx(R.dimen.spacing_2)
            outRect.right = recyclerView.context.getDimensionPx(R.dimen.spacing_2)

            // Branches are checked from the top. With two items, position 1 takes the second
            // branch, so the last row gets a bottom spacing instead of spacing_2. With a single
            // item, the first branch wins and the row gets no offsets at all.
            when (position) {
                0   -> {
                    // The first row, which holds the Company item, is drawn edge to edge with no
                    // spacing on any side.
                    outRect.top = 0
                    outRect.left = 0
                    outRect.right = 0
                    outRect.bottom = 0
                }
                1   -> {
                    outRect.top = recyclerView.context.getDimensionPx(R.dimen.spacing_2)
                    outRect.bottom = recyclerView.context.getDimensionPx(R.dimen.spacing)
                }
                last -> {
                    outRect.bottom = recyclerView.context.getDimensionPx(R.dimen.spacing_2)
                }
                else -> {
                    outRect.bottom = recyclerView.context.getDimensionPx(R.dimen.spacing)
                }
            }
        }
    }

    /**
     * Holds the mixed list of Company, delivery-option, action and category items, and each helper
     * registered in init reports its clicks to the presenter.
     */
    private inner class CategoriesAdapter : ListDelegationAdapter<List<Any?>>() {

        /**
         * The first callback forwards promo clicks. The second logs clickCompanyDeliveryInfo and
         * shows the widget title in a dialog with a close button, tagged delivery_dialog in the
         * child fragment manager.
         */
        private val companyListAdapter = CompanyListAdapter({ presenter.onCompanyPromoClick(it) },
            { widgetTitle ->
                presenter.reportAnalyticsEvent("clickCompanyDeliveryInfo", HashMap())
                ConfirmDialog.newInstance(
                    message = widgetTitle,
                    positiveText = getString(R.string.close),
                    tag = "delivery_dialog"
                ).show(childFragmentManager, "delivery_dialog")
            })

        /**
         * The company row adapter is kept as a field, unlike the other helpers, so
         * setMapCoordinates can pass the user location to it later.
         */
        init {
            this.items = mutableListOf()
            add(companyListAdapter)
            add(
                ActionAdapterDelegate { id ->
                    presenter.openActionTarget(
                        id
                    )
                })
            add(
                SelectionDelegate { selectedItem ->
                    presenter.onDeliveryOptionSelected(
                        selectedItem
                    )
                })
            add(
                CategoryAdapterDelegate { category ->
                    presenter.openCategory(
                        category
                    )
                })
        }

        @Suppress("UNCHECKED_CAST")
        private fun add(delegate: AdapterDelegate<*>) {
            delegatesManager.addDelegate(delegate as AdapterDelegate<List<Any?>>)
        }

        fun setMapCoordinates(coordinatesMap: HashMap<String, Double>) {
            companyListAdapter.userLatitude = coordinatesMap["latitude"]
            companyListAdapter.userLongitude = coordinatesMap["longitude"]
        }

        /**
         * The items are copied into the adapter's own list, so later changes to the caller's list
         * do not affect the rows. notifyDataSetChanged redraws every row because no diff is
         * computed.
         */
        fun setItems(categories: List<Any?>) {
            (items as MutableList<Any?>).clear()
            (items as MutableList<Any?>).addAll(categories)
            notifyDataSetChanged()
        }
    }

    /**
     * A null link does nothing. A link containing browser=true anywhere, for example
     * shop?browser=true&x=1, opens through openUrl. Any other link goes to the in-app web viewer
     * under the company name.
     */
    override fun openLink(companyName: String, link: String) {
        link?.let { it ->
            if (Regex("browser=true").find(it) != null){
                openUrl(it)
            } else {
                presenter.openWebViewer(companyName, it)
            }
        }
    }

}
