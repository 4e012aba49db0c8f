/*
 * Shows a category's dish list with sorting, a cart summary and pickup-point selection. The
 * injected CategoryPresenter and CartInfoPresenter drive the screen through the CategoryView and
 * CartInfoView callbacks. Dishes reach the RecyclerView via CategoryAdapter, which diffs each new
 * list against the previous one. Views and listeners are wired in onActivityCreated, and
 * CartInfoController handles the cart header but stays null until then. A confirmation dialog
 * routes its answer back through onConfirm by request tag.
 */
package ru.rallevel.eda.ui.category

import app.adapters.CartItemDelegate
import app.adapters.ItemDiffCallback
import app.adapters.SpacingItemDecoration
import app.adapters.TitleAdapter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.BaseFragment
import viewbinding.FragmentViewBindingDelegate
import cartinfo.CartInfoController
import app.binding2.SwipeListBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.mapper.getColorCompat
import app.mapper.setVisible
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.City
import ru.rallevel.eda.entity.PickupPoint
import ru.rallevel.eda.presentation.category.CategoryPresenter
import ru.rallevel.eda.presentation.category.CategoryView
import ru.rallevel.eda.presentation.main.cart.CartInfoPresenter
import ru.rallevel.eda.presentation.main.cart.CartInfoView
import ru.rallevel.eda.ui.global.ConfirmDialog
import ru.rallevel.eda.ui.global.views.EdaPickupPointAddress
import sorting.SortingItemDelegate

class CategoryFragment : BaseFragment(), CategoryView, CartInfoView, ConfirmDialog.OnClickListener {

    override val layoutRes = R.layout.swipe_list

    private val binding by FragmentViewBindingDelegate(this, SwipeListBinding::class)

    /**
     * Created in onActivityCreated. Cart callbacks that arrive earlier are dropped by the safe
     * calls.
     */
    private var cartInfoController: CartInfoController? = null

    lateinit var city: City

    /**
     * Row types come from three delegates: titles, dishes that open on click, and sorting items
     * that change the presenter's sort.
     */
    private inner class CategoryAdapter: ListDelegationAdapter<List<Any>>() {

        init {
            items = ArrayList()
            delegatesManager.addDelegate(TitleAdapter() as AdapterDelegate<List<Any>>)
            delegatesManager.addDelegate(CartItemDelegate({ presenter.openDish(it) }) as AdapterDelegate<List<Any>>)
            delegatesManager.addDelegate(SortingItemDelegate { presenter.setSorting(it) })
        }

        fun refresh() {
            notifyDataSetChanged()
        }

        /**
         * The old list is copied first because items is cleared and refilled in place. Without the
         * copy, the diff would compare the new list with itself and dispatch no changes. Moves are
         * not detected, so a reordered item shows up as a removal plus an insertion.
         */
        fun submitItems(newItems: List<Any>) {
            val oldItems = this.items!!.toList()
            (items as MutableList<Any>).clear()
            (items as MutableList<Any>).addAll(newItems)
            ItemDiffCallback(items!!, oldItems).let { DiffUtil.calculateDiff(it, false) }.dispatchUpdatesTo(this)
        }

    }

    private val adapter by lazy { CategoryAdapter() }

    override fun createFragment(factory: FragmentFactory): Fragment {
        return this
    }

    /**
     * Filled by Dagger in onCreate. The provide methods hand these same instances to Moxy.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: CategoryPresenter

    @Inject
    @InjectPresenter
    lateinit var cartInfoPresenter: CartInfoPresenter

    @ProvidePresenter
    fun providePresenter(): CategoryPresenter {
        return presenter
    }

    @ProvidePresenter
    fun provideCartInfoPresenter(): CartInfoPresenter {
        return cartInfoPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so the presenters exist when requested. If the category
        // component is null, injection is skipped, and touching these lateinit fields then throws.
        EdaApp.DAGGER.categoryComponent?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onSetup() {
        presenter.goBack()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { presenter.goBack() }

        binding.refreshLayout.setOnRefreshListener { presenter.reloadDishes() }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@CategoryFragment.adapter
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.spacing),
                    context.getColorCompat(android.R.color.transparent),
                    1,
                    2
                )
            )
        }

        cartInfoController = CartInfoController(binding.header.cartInfoLayout) {
            presenter.trackEvent("clickBasketCategory")
            presenter.openCartFlow()
        }
        binding.header.pickupPointAddress.setOnActionListener(object : EdaPickupPointAddress.OnActionClickListener {
            override fun onActionClick(id: Int) {
                cartInfoPresenter.selectPickupPoint(id, 1)
            }
        })
    }

    override fun setTitle(title: String) {
        binding.toolbar.title = title
    }

    /**
     * Pull-to-refresh is disabled while the full progress view shows. The spinner reset is posted
     * to the view's queue, so it runs after the current work.
     */
    override fun showProgress(show: Boolean) {
        binding.progressView.setVisible(show)
        binding.refreshLayout.run {
            isEnabled = !show
            post { isRefreshing = false }
        }
    }

    override fun showRefresh(show: Boolean) {
        binding.refreshLayout.isRefreshing = show
    }

    override fun showDishes(list: List<Any>) {
        adapter.submitItems(list)
    }

    override fun showCartInfo(sum: Int, count: Int, pickupPoints: List<PickupPoint>?) {
        cartInfoController?.update(sum, count, pickupPoints)
    }

    override fun showCartAdded() {
        // Rebinds every row with no diff, so rows redraw even when the list itself has not
        // changed.
        adapter.refresh()
    }

    override fun showClearCartDialog() {
        ConfirmDialog.newInstance(
            positiveText = getString(R.string.do_clear_cart),
            message = getString(R.string.added),
            negativeText = getString(R.string.cancel),
            tag = CART_CONFIRM_DIALOG_REQUEST_ID
        ).show(childFragmentManager, CART_CONFIRM_DIALOG_REQUEST_ID)
    }

    override fun showLoading(show: Boolean) {
        cartInfoController?.setLoading(show)
    }

    /**
     * Only the clear-cart request is acted on. Answers from dialogs with other tags are ignored.
     */
    override fun onDialogConfirmed(tag: String) {
        when (tag) {
            CART_CONFIRM_DIALOG_REQUEST_ID -> presenter.clearCartAndAdd()
        }
    }

    companion object CategoryFragmentCompanion {

        /**
         * Serves as both the dialog request id and the fragment tag, which lets onConfirm match
         * the answer.
         */
        private const val CART_CONFIRM_DIALOG_REQUEST_ID = "clear_cart_confirm_dialog"

    }

}
