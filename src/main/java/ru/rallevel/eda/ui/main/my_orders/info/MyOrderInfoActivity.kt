/*
 * Shows the details of one past order: its header, its item list, a price breakdown, payment
 * controls, phone, review and repeat actions. The presenter drives the screen through the view
 * callbacks here, and user taps go back to it as presenter calls. Payment runs through one bottom
 * sheet held in paymentSheet, which is rebuilt each time it opens. A Dagger component keyed by the
 * order ID from the launch intent supplies the presenter. The component is created in onCreate and
 * released in onDestroy only when the activity is finishing.
 */
package ru.rallevel.eda.ui.main.my_orders.info

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.dialogs.BaseActivity
import app.dialogs.MessageDialog2
import app.dialogs.MessageDialog
import app.binding2.DetailScreenBinding
import app.orderlist.OrderListAdapter
import app.mapper.formatPrice
import app.mapper.isIntentResolvable
import app.mapper.setVisible
import app.mapper.showToast
import javax.inject.Inject
import kotlin.math.ceil
import logging.ErrorLogger
import moxy.presenter.InjectPresenter
import app.navigation2.FlowRouter
import app.navigation.FlowIntentFactory
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.City
import ru.rallevel.eda.entity.PayInfoProviders
import ru.rallevel.eda.entity.PaymentItem
import ru.rallevel.eda.presentation.main.my_orders.info.MyOrderInfoPresenter
import ru.rallevel.eda.presentation.main.my_orders.info.MyOrderInfoView
import ru.rallevel.eda.ui.global.BottomDialog

class MyOrderInfoActivity : BaseActivity(), MyOrderInfoView, BottomDialog.OnClickListener {
    @Inject @InjectPresenter lateinit var presenter: MyOrderInfoPresenter
    /**
     * Read by showPriceSummary for the currency label, so it must be assigned before that runs or
     * the lateinit access throws.
     */
    lateinit var city: City

    override fun getNavigator(): FlowRouter = _flowNavigator

    fun providePresenter(): MyOrderInfoPresenter = presenter

    private lateinit var binding: DetailScreenBinding
    override fun getLayoutResId(): Int = R.layout.detail_screen

    /**
     * Holds only the most recently built sheet; showPaymentSheet replaces it, and the listeners
     * set elsewhere act on whichever instance is current.
     */
    private var paymentSheet: PaymentConfirmBottomSheet? = null

    private val itemsAdapter by lazy { OrderItemsAdapter() }

    override fun showOrderDetails(date: String, companyName: String, address: String, isPickup: Boolean) {
        // Needs at least two space-separated parts in date, or the index access throws; any parts
        // after the second are ignored.
        date.split(" ").let {
            binding.labelText.text = getString(R.string.tb_moa_order, it[0], it[1])
        }
        binding.statusText.text = companyName
        binding.subtitleText.text =
                if (isPickup) getString(R.string.tb_moa_order_pickup) else getString(R.string.tb_moa_order_delivery)
        binding.titleText.text = address
    }

    override fun showProviders(providers: List<*>, otherProviders: List<*>) {
        if (isDestroyed || isFinishing) return
        val paymentItems = ArrayList<PaymentItem>()

        val selectedPaymentItem = presenter.selectedPaymentItem
        // Set when other providers are listed and none of them is the selected one
        var otherUnselected = false
        if (providers.isNotEmpty()) {
            // The cast is unchecked, so a list of another element type fails only when an element
            // is read as PayInfoProviders.
            for (provider in providers as List<PayInfoProviders>) {
                val paymentItem = PaymentItem(
                    provider.icon,
                    provider.name,
                    provider.code,
                    selectedPaymentItem != null && provider.code == selectedPaymentItem.code,
                    provider.legalInfo
                )
                paymentItems.add(paymentItem)
            }

            if (otherProviders.isNotEmpty()) {
                otherUnselected = true
                for (provider in otherProviders as List<PayInfoProviders>) {
                    // An item is marked selected by matching its code against the presenter's
                    // current selection; with no selection, nothing is marked.
                    val isSelected = selectedPaymentItem != null && provider.code == selectedPaymentItem.code
                    if (isSelected) otherUnselected = false
                    val paymentItem = PaymentItem(
                        provider.icon,
                        provider.name,
                        provider.code,
                        isSelected,
                        provider.legalInfo,
                        true
                    )
                    paymentItems.add(paymentItem)
                }
            }
        }
        paymentSheet?.setPaymentItems(paymentItems, otherUnselected)
    }

    /**
     * BottomDialog callback from the phone picker; position indexes the phone list and tag is not
     * read.
     */
    override fun onItemChanged(position: Int, tag: String) {
        presenter.callCompanyPhone(position)
    }

    override fun setLoadingVisible(show: Boolean) {
        // Only true opens the payment sheet; false does nothing here.
        if (show) showPaymentSheet()
    }

    private fun changePaymentMethod() {

        paymentSheet?.showPaymentViews()
        paymentSheet?.setReadyButtonListener {
            val payment = paymentSheet?.selectedPayment
            if (payment != null) {
                // Cash is matched case-insensitively and confirms the order without payment; any
                // other method starts payment. The sheet is dismissed even when nothing was
                // selected.
                if (payment.code.equals("cash", true))
                    presenter.confirmOrder()
                else
                    presenter.onPayClick(payment)
            }
            paymentSheet?.dismiss()
        }
        paymentSheet?.setOpenWebViewListener(presenter::openUrl)
        presenter.reportEvent("clickChangePaymentTypeOrder")
    }

    override fun call(phone: String) {
        // The whole string must be 7 followed by ten digits to get a leading plus; any other
        // format is dialed as given.
        val reminder = if (Regex("7[0-9]{10}").matches(phone)) {
            "+$phone"
        } else {
            phone
        }
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$reminder"))
        // The dialer opens only if some activity can handle the intent; otherwise the tap does
        // nothing.
        if (isIntentResolvable(intent)) startActivity(intent)
    }

    override fun showItems(show: Boolean, data: List<Any>) {
        ErrorLogger.log(data.toString())
        // Posting puts the adapter update on the view's message queue, so it runs after the
        // current frame's work rather than during it.
        binding.itemList.post {
            itemsAdapter.setItems(data)
        }
    }

    override fun hideContent() {
        // The cart is cleared only when OK is pressed; cancel just closes the dialog.
        MessageDialog2(
            this,
            title = getString(R.string.dialog_title_clear),
            message = getString(R.string.dialog_message_clear),
            okTitle = getString(R.string.ok),
            cancelTitle = getString(R.string.cancel),
            onOkListener = { presenter.clearCart() }
        ).show()
    }

    override fun showError(message: String) {
        baseContext.showToast(message)
    }

    override fun setActionsVisible(isVisible: Boolean) {
        setVisible(binding.bottomButtonLayout, isVisible)
    }

    override fun setPhonesVisible(isVisible: Boolean) {
        // The divider line3 is toggled together with the call and repeat buttons so that no
        // separator is left without them.
        setVisible(binding.callAndRepeatButtonsGroup, isVisible)
        setVisible(binding.line3, isVisible)
    }

    @SuppressLint("InflateParams")
    private fun showCancelOrderDialog() {
        val builder = AlertDialog.Builder(this)

        val view: View = layoutInflater.inflate(R.layout.dialog_cancel_order, null)
        builder.setView(view)
        // Not cancelable, so only the two buttons below close the dialog.
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()

        view.findViewById<TextView>(R.id.buttonCancel).setOnClickListener {
            presenter.cancelOrder()
            dialog.cancel()
        }

        view.findViewById<View>(R.id.buttonBack).setOnClickListener {
            dialog.cancel()
            // Going back rebuilds the payment sheet from scratch rather than reshowing the old
            // one.
            showPaymentSheet()
        }
    }

    override fun showPhones(phones: List<String>) {
        BottomDialog.newInstance(getString(R.string.bd_pick_phone), phones, TAG_PHONES)
            .show(supportFragmentManager, TAG_PHONES)
    }

    private fun showPaymentSheet() {
        // An existing sheet is dismissed only if it is still attached, then a fresh instance is
        // made and its three listeners are wired.
        paymentSheet?.run { if (isAdded) dismiss() }
        paymentSheet = PaymentConfirmBottomSheet.newInstance()

        paymentSheet?.setConfirmListener {
            ErrorLogger.log("Retry pay click")
            val selectedPaymentItem = presenter.selectedPaymentItem
            if (selectedPaymentItem != null) {
                presenter.onPayClick(selectedPaymentItem)
                presenter.reportEvent("clickRepeatPaymentOrder")
            } else {
                // With no selected method, payment cannot start, so a toast is shown and the sheet
                // is rebuilt so the user can choose another method.
                baseContext.showToast("Невозможно произвести оплату. Поменяйте способ оплаты")
                showPaymentSheet()
            }
        }
        paymentSheet?.setOpenListener {
            ErrorLogger.log("Change pay click")
            changePaymentMethod()
        }
        paymentSheet?.setCancelListener {
            ErrorLogger.log("Cancel pay click")
            showCancelOrderDialog()
        }
        // The field is replaced even when showing is skipped because the activity is finishing or
        // destroyed.
        if (!isFinishing && !isDestroyed)
            paymentSheet?.show(supportFragmentManager, "PaymentConfirmBottomSheet")
    }

    override fun showPriceSummary(
        discountAmount: Int?,
        itemsSum: Int?,
        totalWithoutDelivery: Int?,
        deliveryPrice: String,
        isPickup: Boolean,
        deliveryZoneId: Int
    ) {
        if (itemsSum != null) {
            setVisible(binding.orderSumLayout, true)
            binding.amountText.text =
                getString(R.string.tb_currency_template, itemsSum.formatPrice(), city.currency)
        } else {
            setVisible(binding.orderSumLayout, false)
        }
        // This is only the first pass; the delivery row can be hidden again below for a zero,
        // absent or unparseable price.
        setVisible(binding.deliveryPriceLayout, !isPickup)

        var dPrice: Int? = null
        if (deliveryPrice != null) {
            try {
                val doubleDeliveryPrice = deliveryPrice.toDouble()
                // The delivery price is rounded up to whole units; for example "149.5" becomes
                // 150.
                dPrice = ceil(doubleDeliveryPrice).toInt()
                if (doubleDeliveryPrice <= 0.0) {
                    // A price of zero or less shows the free-delivery text only when there is a
                    // delivery zone; with no zone the row is hidden.
                    if (deliveryZoneId > 0) binding.noteText.text = getString(R.string.tb_item_free_price)
                    else setVisible(binding.deliveryPriceLayout, false)
                } else {
                    binding.noteText.text =
                        getString(R.string.tb_currency_template, dPrice.toString(), city.currency)
                }
            } catch (e: NumberFormatException) {
                setVisible(binding.deliveryPriceLayout, false)
                ErrorLogger.log(e)
            }
        } else {
            if (deliveryZoneId > 0) binding.noteText.text = getString(R.string.tb_item_free_price)
            else setVisible(binding.deliveryPriceLayout, false)
        }

        var fPrice = 0
        if (discountAmount != null) {
            setVisible(binding.discountLayout, true)
            binding.footerText.text = getString(
                R.string.tb_currency_template,
                "-" + discountAmount.formatPrice(),
                city.currency
            )
        } else {
            setVisible(binding.discountLayout, false)
            // With no discount, the order sum row and line1 follow pickup, overriding the
            // itemsSum-based visibility set above.
            setVisible(binding.orderSumLayout, !isPickup)
            setVisible(binding.line1, !isPickup)
        }

        if (totalWithoutDelivery != null) {
            // totalWithoutDelivery comes in hundredths of the currency unit
            fPrice = if (totalWithoutDelivery % 100 == 0) {
                totalWithoutDelivery / 100
            }
            else {
                (totalWithoutDelivery / 100.0).toInt()
            }
            if (dPrice != null) {
                // Delivery is added in whole units: 1234 plus a rounded delivery of 150 gives
                // 1384.
                fPrice += dPrice
            }

            setVisible(binding.orderPriceTextView, true)
            binding.orderPriceTextView.text = getString(R.string.tb_currency_template, fPrice.toString(), city.currency)
        } else {
            setVisible(binding.orderPriceTextView, false)
        }
        // fPrice is in whole units and itemsSum in hundredths, so 1384 matches an itemsSum of
        // 138400; the sum row is then hidden as it would repeat the total. If the total is null,
        // fPrice stays 0 and only an itemsSum of 0 matches.
        if (itemsSum != null && fPrice * 100 == itemsSum) {
            setVisible(binding.orderSumLayout, false)
            // The divider is dropped only when no other breakdown row is left above it.
            if (binding.deliveryPriceLayout.isGone && binding.discountLayout.isGone) {
                setVisible(binding.line1, false)
            }
        }
        setVisible(binding.discountNoteTextView, discountAmount != null)
        if (isPickup) {
            binding.discountNoteTextView.text = getString(R.string.tb_empty_delivery_pickup_new)
        } else {
            binding.discountNoteTextView.text = getString(R.string.tb_empty_delivery_2)
        }
    }

    /**
     * The single OrderListAdapter delegate renders every row; the unchecked cast means rows it
     * cannot handle fail at bind time.
     */
    private inner class OrderItemsAdapter : ListDelegationAdapter<List<Any>>() {
        init {
            // Starts as an ArrayList so the MutableList casts in setItems succeed; setItems reuses
            // this list instead of replacing it.
            items = ArrayList()
            delegatesManager.addDelegate(OrderListAdapter() as AdapterDelegate<List<Any>>)
        }

        fun setItems(data: List<Any>) {
            (items as MutableList<Any>).clear()
            (items as MutableList<Any>).addAll(data)
            // A full refresh is used, so every visible row rebinds on each update.
            notifyDataSetChanged()
        }
    }

    override fun setProgressVisible(show: Boolean) {
        setVisible(binding.progressViewLayout, show)
    }

    override fun clearOrderInfo() {
        MessageDialog(this).showAlertDialog(getString(R.string.dialog_separate_orders_title), getString(R.string.dialog_separate_orders_description))
    }

    companion object {
        private const val TAG_PHONES = "moa_bottom_dialog"
        private const val KEY_ORDER_ID = "moa_order_id"
        private const val REQUEST_ORDER_REVIEW = 105

        /**
         * The order ID put here is required by onCreate, which builds the Dagger component from
         * it.
         */
        fun createIntent(context: Context, orderId: Int): Intent {
            return Intent(context, MyOrderInfoActivity::class.java).apply {
                putExtra(KEY_ORDER_ID, orderId)
            }
        }
    }

    private inner class TestTabHostNavigator : FlowRouter(this@MyOrderInfoActivity, 0) {
        override fun createIntent(flowKey: String, data: Any?): Intent? {
            return FlowIntentFactory.createIntent(this@MyOrderInfoActivity, flowKey, data)
        }

        /**
         * Only the review flow gets a request code, and it is the one onActivityResult checks;
         * every other flow gets -1.
         */
        override fun getRequestCode(flowKey: String): Int {
            return when (flowKey) {
                "order_review_flow" -> REQUEST_ORDER_REVIEW
                else -> -1
            }
        }
    }

    private val _flowNavigator = TestTabHostNavigator()

    override fun setLastReviewVisible(haveLastReview: Boolean) {
        binding.valueText.text = getString(if (haveLastReview) R.string.moa_order_review else R.string.moa_order_new_review)
        // Replaces the call-company listener set on valueText in onCreate, so after this a tap
        // opens the review flow.
        binding.valueText.setOnClickListener { presenter.onReviewClick() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ORDER_REVIEW && resultCode == Activity.RESULT_OK) {
            // A returned OK switches the label to the existing-review text without asking the
            // presenter to reload.
            binding.valueText.text = getString(R.string.moa_order_review)
        }
    }

    override fun onBackPressed() {
        // Back goes through the presenter's navigation instead of the default finish.
        presenter.navigateToOrders()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter field is assigned before the base
        // class's creation runs. The `!!` throws if the intent has no extras; if the key alone is
        // absent, getInt returns 0.
        EdaApp.DAGGER
            .createMyOrderInfoComponent(intent.extras?.getInt(KEY_ORDER_ID)!!)
            .inject(this)
        super.onCreate(savedInstanceState)

        binding = DetailScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { presenter.navigateToOrders() }

        binding.sixthRow.setOnClickListener { presenter.openCompany() }
        binding.thirdRow.setOnClickListener { presenter.onCallCompanyClick() }
        binding.valueText.setOnClickListener { presenter.onCallCompanyClick() }
        binding.contentRow.setOnClickListener { presenter.onRepeatOrderClick() }

        binding.itemList.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = itemsAdapter
        }
    }

    override fun onDestroy() {
        paymentSheet = null
        super.onDestroy()
        // The component is kept across a configuration change and cleared only when the activity
        // is really finishing, so a recreated activity gets the same component.
        if (isFinishing) EdaApp.DAGGER.clearMyOrderInfoComponent()
    }
}
