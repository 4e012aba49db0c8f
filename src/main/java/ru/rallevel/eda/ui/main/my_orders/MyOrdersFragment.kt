/*
 * Shows the user's orders as a paged, pull-to-refresh list and carries out the presenter's view
 * commands: progress and empty or retry states, dialogs, dial intents and a payment-method bottom
 * sheet. Dagger injects the presenter in onCreate, and the Moxy binder hands that same instance
 * back through getPresenterInstance. The adapter is built on first use and sends row actions to
 * the presenter by string keys. Binding a row near the end of the list asks the presenter for the
 * next page, and a trailing SpacerItem stands for the page loader.
 */
package ru.rallevel.eda.ui.main.my_orders

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.adapters.SpacerDelegate
import app.adapters.SpacerItem
import app.adapters.SpacingItemDecoration
import app.mapper.getColor
import app.mapper.isIntentResolvable
import app.mapper.setVisible
import app.mapper.showToast
import payment.PayMethodDismissListener
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import app.binding2.RefreshableListBinding2
import ru.rallevel.eda.entity.Order
import ru.rallevel.eda.entity.PayInfoProviders
import ru.rallevel.eda.entity.PaymentItem
import ru.rallevel.eda.presentation.main.my_orders.MyOrderView
import ru.rallevel.eda.presentation.main.my_orders.MyOrdersPresenter
import ru.rallevel.eda.ui.global.BottomDialog
import viewbinding.FragmentViewBindingDelegate
import app.dialogs.BaseFragment
import app.dialogs.MessageDialog2
import app.dialogs.EmptyStateView
import app.dialogs.MessageDialog

/**
 * The BottomDialog.OnClickListener side receives the phone chosen in the chooser opened by
 * showPhoneChooser, through onItemChanged.
 */
class MyOrdersFragment : BaseFragment(), MyOrderView,
    BottomDialog.OnClickListener {

    /**
     * Dagger sets this field in onCreate, and the binder reads it back, so Moxy keeps the
     * Dagger-built instance rather than making its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: MyOrdersPresenter

    private val binding by FragmentViewBindingDelegate(this, RefreshableListBinding2::class)

    /**
     * The Lazy is kept separately from the delegate, so the adapter and its presenter-calling
     * delegates are created only when first touched.
     */
    private val adapterLazy = lazy { createAdapter() }
    private val adapter by adapterLazy

    /**
     * Null until onActivityCreated runs, so the show and hide calls below do nothing before then.
     */
    private var emptyView: EmptyStateView? = null
    /**
     * The sheet currently shown, if any. The confirm callback reads the chosen item from it, and
     * it is cleared on dismissal and on destroy.
     */
    private var payMethodSheet: ChangePayMethodBottomSheet? = null

    override val layoutId: Int = R.layout.fragment_my_orders

    /**
     * Returns this same instance, not a new fragment built by the factory.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter field is already filled when the
        // base class's onCreate runs.
        EdaApp.DAGGER.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(binding) {
            // A swipe reloads through reloadAfterAuth, the same path the error footer's retry
            // uses.
            refreshLayout.setOnRefreshListener { presenter.reloadAfterAuth() }
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter = this@MyOrdersFragment.adapter
                setHasFixedSize(true)
                val spacing = resources.getDimensionPixelSize(R.dimen.common_spacing)
                val dividerColor = context.getColor(android.R.color.transparent)
                // The divider is transparent, so only spacing shows, and the first item's top gap
                // and the last item's bottom gap are doubled.
                addItemDecoration(SpacingItemDecoration(spacing, dividerColor, firstItemTopMultiplier = 2, lastItemBottomMultiplier = 2))
            }
            emptyView = EmptyStateView(emptyState.emptyLayout)
        }
    }

    /** The payment-method sheet closed (PayMethodDismissListener): it is dropped. */
    fun onPayMethodSheetDismissed() {
        payMethodSheet = null
    }

    override fun onDestroy() {
        payMethodSheet = null
        super.onDestroy()
    }

    fun getPresenterInstance(): MyOrdersPresenter = presenter

    override fun showProgress(visible: Boolean) {
        binding.fullscreenProgressView.setVisible(visible)
    }

    override fun showEmptyView(visible: Boolean) {
        // The empty state uses a fixed text with the orders tab icon.
        if (visible) emptyView?.show("Нет заказов", R.drawable.ic_tab_my_orders) else emptyView?.hide()
    }

    override fun showRefreshing(refreshing: Boolean) {
        with(binding) {
            // Refresh state is shown by the separate progressView, and swiping is disabled while
            // it runs.
            progressView.setVisible(refreshing)
            refreshLayout.isEnabled = !refreshing
            // The swipe spinner is cleared on a later frame after every call. This is skipped once
            // the fragment has lost its view, so the posted task never reaches a released binding.
            refreshLayout.post {
                if (isAdded && view != null) {
                    binding.refreshLayout.isRefreshing = false
                }
            }
        }
    }

    override fun showPageProgress(visible: Boolean) {
        with(binding) {
            // Posted, so the loader item changes after any layout pass that is in progress rather
            // than during it.
            recyclerView.post {
                adapter.setLoaderVisible(visible)
            }
        }
    }

    override fun showPhoneChooser(data: List<String>) {
        BottomDialog.newInstance(getString(R.string.order_feedback_phone), data, "moa_bottom_dialog")
            .show(childFragmentManager, "moa_bottom_dialog")
    }

    override fun onItemChanged(position: Int, tag: String) {
        // The position is the index into the phone list given to showPhoneChooser, and the tag is
        // ignored.
        presenter.callCompany(position)
    }

    override fun showAlert(title: String, message: String) {
        val dialog = Dialog(requireContext(), R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.dialog_simple)
        dialog.findViewById<TextView>(R.id.tvTitle).text = title
        dialog.findViewById<TextView>(R.id.tvMessage).text = message
        dialog.findViewById<Button>(R.id.button).setText(R.string.global_authorize)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Cancelling with back or by tapping outside sends the user to the main tab, while the
        // button opens phone confirmation.
        dialog.setOnCancelListener {
            presenter.openMainTab()
        }
        dialog.findViewById<Button>(R.id.button).setOnClickListener {
            dialog.dismiss()
            presenter.openPhoneConfirm()
        }
        dialog.show()
    }

    override fun showCartConflict(orderId: Int) {
        // Only the OK button clears the order's cart, and cancelling leaves it unchanged.
        val confirmCleanCallListener = {
            presenter.clearOrderCart(orderId)
        }
        MessageDialog2(
            context = requireContext(),
            title = getString(R.string.delivery_bucket_different_order_title),
            message = getString(R.string.delivery_bucket_different_order_message),
            okTitle = getString(R.string.delivery_bucket_different_order_approve),
            cancelTitle = getString(R.string.delivery_bucket_different_order_cancel),
            onOkListener = confirmCleanCallListener
        ).show()
    }

    override fun showRetry(visible: Boolean) {
        // The retry here opens the company list. The error footer below retries the reload
        // instead.
        if (visible) emptyView?.showWithRetry { presenter.openCompanyList() } else emptyView?.hide()
    }

    override fun showData(visible: Boolean, data: List<Order>) {
        binding.recyclerView.setVisible(visible)
        // Visibility changes at once, but the new items are posted like the loader changes, so
        // they land in order with them.
        binding.recyclerView.post { adapter.setItems(data) }
    }

    override fun showRepeatUnavailable() {
        MessageDialog(requireContext()).showAlertDialog(getString(R.string.order_cannot_repeat_title), getString(R.string.order_cannot_repeat_message))
    }

    override fun showErrorFooter(visible: Boolean) {
        if (visible) emptyView?.showWithRetry { presenter.reloadAfterAuth() } else emptyView?.hide()
    }

    override fun showError(message: String) {
        context?.showToast(message)
    }

    override fun call(phone: String) {
        // An 11-digit number starting with 7, such as 71234567890, becomes +71234567890, and any
        // other input is dialled unchanged.
        val phoneFormatted = if (phone.matches("7[0-9]{10}".toRegex())) "+$phone" else phone
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneFormatted"))
        // Starts only if some app handles ACTION_DIAL, which avoids ActivityNotFoundException.
        if (isIntentResolvable(intent))
            startActivity(intent)
    }

    override fun showPaymentProviders(
        modernProviders: List<PayInfoProviders>,
        otherProviders: List<PayInfoProviders>,
        orderId: Int,
        companyId: Int
    ) {
        // An earlier sheet still attached is dismissed first, so two sheets never stack.
        payMethodSheet?.also {
            if (it.isAdded) {
                it.dismiss()
            }
        }
        val items = mutableListOf<PaymentItem>()
        var selectedItem = presenter.getSelectedPaymentItem()
        var isModernItemSelected = false
        // Other providers are listed only when at least one modern provider exists. If there are
        // none, the sheet opens with an empty list.
        if (modernProviders.isNotEmpty()) {
            modernProviders.forEach { provider ->
                val isProviderChecked = selectedItem != null && provider.code == selectedItem!!.code
                items.add(
                    PaymentItem(
                        provider.icon,
                        provider.name,
                        provider.code,
                        isProviderChecked,
                        provider.legalInfo
                    )
                )
            }
            if (otherProviders.isNotEmpty()) {
                // The flag starts as true once other providers exist and turns false if the
                // current selection matches an other provider. For example, if the selection is an
                // other provider's code, the flag is false and that row is checked. If the
                // selection is a modern code, the flag stays true.
                isModernItemSelected = true
                otherProviders.forEach { provider ->
                    var isProviderChecked = false
                    if (selectedItem != null && provider.code == selectedItem!!.code) {
                        isModernItemSelected = false
                        isProviderChecked = true
                    }
                    items.add(
                        PaymentItem(
                            icon = provider.icon,
                            name = provider.name,
                            code = provider.code,
                            isSelected = isProviderChecked,
                            legalInfo = provider.legalInfo,
                            canBeUnavailable = true
                        )
                    )
                }
            }
        }

        payMethodSheet = ChangePayMethodBottomSheet.newInstance(items, isModernItemSelected).apply {
            // Cash, in any letter case, only confirms the order, and any other method starts
            // payment. The sheet closes either way, including when nothing is selected.
            setOnConfirm {
                val selectedItem = payMethodSheet?.getSelectedItem()
                if (selectedItem != null) {
                    if (selectedItem.code.equals("cash", true)) {
                        presenter.confirmOrder(orderId)
                    } else {
                        presenter.payForOrder(selectedItem, orderId, companyId)
                    }
                }
                payMethodSheet?.dismiss()
            }
            setOnDismiss(PayMethodDismissListener(this@MyOrdersFragment))
        }.also {
            it.show(childFragmentManager, "ChangePayMethodBottomSheet")
        }
    }

    private fun createAdapter() = OrdersAdapter()

    /**
     * Stable ids let RecyclerView keep order rows matched to their views across the full-list
     * notifications used below.
     */
    private inner class OrdersAdapter : ListDelegationAdapter<MutableList<Any>>() {
        init {
            setHasStableIds(true)
            items = arrayListOf()
            // Each key names a row action, and each one forwards the tapped Order to its presenter
            // method.
            delegatesManager.addDelegate(MyOrdersAdapterDelegate(mapOf(
                "click" to { order: Order -> presenter.openOrderDetails(order) },
                "call" to { order: Order -> presenter.onCompanyPhonesClicked(order) },
                "repeat" to { order: Order -> presenter.onRepeatOrderClicked(order) },
                "pay" to { order: Order -> presenter.clickRepeatPayment(order) }
            )) as AdapterDelegate<MutableList<Any>>)
            // This delegate renders the SpacerItem used as the page loader.
            delegatesManager.addDelegate(SpacerDelegate() as AdapterDelegate<MutableList<Any>>)
        }

        private val hasLoaderItem
            get() = items!!.isNotEmpty() && items!!.last() is SpacerItem

        override fun getItemId(position: Int): Long {
            val item = items!![position]
            return if (item is Order) {
                item.id.toLong()
            } else {
                // Non-order items such as the loader use their hashCode.
                item.hashCode().toLong()
            }
        }

        fun setItems(data: List<Any?>) {
            // Replaces the contents in place, which also removes any loader item.
            items!!.clear()
            @Suppress("UNCHECKED_CAST")
            items!!.addAll(data as List<Any>)
            notifyDataSetChanged()
        }

        fun setLoaderVisible(visible: Boolean) {
            // Repeated calls with the same value add or remove nothing, but they still redraw the
            // whole list.
            val hasLoader = hasLoaderItem
            if (visible && !hasLoader) {
                items!!.add(SpacerItem())
            } else if (!visible && hasLoader) {
                items!!.remove(items!!.last())
            }
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any?>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            // Ask for the next page once binding gets close to the end of the list
            if (position == items!!.size - 10) {
                // Runs only when the exact index size - 10 is bound. With 25 items that is
                // position 15, and a list of fewer than 10 items never triggers it.
                presenter.refreshPaginator()
            }
        }
    }
}
