/*
 * Renders each Order in a mixed item list as a card for a RecyclerView built on the
 * adapterdelegates library, and sends card and button taps to callbacks looked up by string key in
 * clickListeners. isForViewType claims positions holding an Order, onCreateViewHolder inflates the
 * card, and onBindViewHolder passes the Order to the inner ViewHolder. The holder fills in the
 * status, date, address, price, action buttons and a horizontal list of the order's items. The
 * injected city supplies the currency for the price text, so injection in init must finish before
 * any bind.
 */
package ru.rallevel.eda.ui.main.my_orders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.BindingInflater.bindView
import app.binding2.CardDetailBinding
import app.mapper.inflateView
import app.mapper.setVisible
import app.order.OrderItemsAdapter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.City
import ru.rallevel.eda.entity.Order
import javax.inject.Inject

/**
 * The keys read are "click", "call", "repeat" and "pay". Without a "click" entry the card cannot
 * be clicked; without a button's entry, a tap on that button only disables it briefly.
 */
class MyOrdersAdapterDelegate(
    private val clickListeners: Map<String, (order: Order) -> Unit>
) : AdapterDelegate<List<Any>>() {

    @Inject
    lateinit var city: City

    init {
        // Fills the lateinit city field; reading city.currency before this runs would throw.
        EdaApp.DAGGER.appComponent.inject(this)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is Order
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = parent.inflateView(R.layout.card_detail)
        return ViewHolder(v)
    }

    /**
     * payloads are ignored, so every bind, partial or not, redraws the whole card.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (viewHolder as ViewHolder).bind(items[position] as Order)
    }

    /**
     * Inner so it can read the delegate's clickListeners and city. One holder is reused for many
     * orders, so each bind resets every view it touches.
     */
    private inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by lazy { bindView(CardDetailBinding::class, itemView) }
        private lateinit var order: Order
        private val adapter = OrderItemsAdapter()

        init {
            // This choice is made once per holder at creation, not once per order.
            if (clickListeners["click"] == null) {
                view.isClickable = false
            } else {
                view.setOnClickListener { notifyClick(this, it) }
                // touches on the nested list are passed on to the card
                binding.itemList.setOnTouchListener { v1, event ->
                    view.onTouchEvent(event)
                    return@setOnTouchListener false
                }
            }

            // Items are laid out in one row, but scrolling is turned off so the nested list does
            // not take drags away from the card.
            val linearLayoutManager = object : LinearLayoutManager(
                itemView.context,
                RecyclerView.HORIZONTAL,
                false
            ) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }

            val list = binding.itemList
            list.layoutManager = linearLayoutManager
            list.adapter = adapter
            list.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }

        /**
         * The !! holds because this listener is only attached when the "click" entry exists.
         * holder.order is read at tap time, so it is the most recently bound order.
         */
        private fun notifyClick(holder: ViewHolder, it: View) {
            clickListeners["click"]!!.invoke(holder.order)
        }

        fun bind(order: Order) {
            this.order = order
            binding.run {
                infoLabel.text = order.companyName
                // The first two space-separated parts of createDate fill the two placeholders of
                // bought_at, so a value "A B" gives A and B.
                val dateParts = order.createDate.split(" ")
                infoValue.text = itemView.context.getString(
                    R.string.bought_at,
                    dateParts[0],
                    dateParts[1]
                )

                itemView.context.bindStatus()
                itemView.context.bindAddress()
                itemView.context.bindTotalPrice()
                bindActions()
                layoutItems()
            }
        }

        private fun Context.bindStatus() {
            var color = ContextCompat.getColor(this, R.color.black)
            var text: String = ""
            binding.orderStatusTextView.setVisible(true)
            // Branches are tried in order and the first match wins, so a status code of 20 with
            // declineCode 3 still shows the canceled text in red. When no branch matches, the
            // label is hidden and its text is cleared to empty in the default black.
            when {
                order.companyOrderStatusCode == 40 -> {
                    text = getString(R.string.canceled)
                    color = ContextCompat.getColor(this, R.color.red)
                }

                order.declineCode != -1 -> {
                    text = getString(R.string.canceled)
                    color = ContextCompat.getColor(this, R.color.red)
                }

                order.companyOrderStatusCode == 20 -> {
                    text = getString(R.string.done)
                    color = ContextCompat.getColor(this, R.color.green)
                }

                order.isPayOnline && order.onlinePayed == null -> {
                    text = getString(R.string.not_payed)
                    color = ContextCompat.getColor(this, R.color.primary_new)
                }

                else -> binding.orderStatusTextView.setVisible(false)
            }
            binding.orderStatusTextView.text = text
            binding.orderStatusTextView.setTextColor(color)
        }

        private fun Context.bindAddress() {
            binding.addressTextView.setVisible(true)
            // A pickup order with a pickup point shows only the pickup text. Other orders prefer
            // street and house number, fall back to the free-form address, and hide the view when
            // that is empty.
            if (!(order.isPickup == true && order.pickupPoint != null)) {
                if (!order.street.isNullOrEmpty() || !order.houseNumber.isNullOrEmpty()) {
                    binding.addressTextView.text = getString(
                        R.string.address_pattern,
                        order.street,
                        order.houseNumber
                    )
                } else {
                    if (order.address != "") {
                        binding.addressTextView.text =
                            getString(R.string.delivery_address_pattern, order.address)
                    } else {
                        binding.addressTextView.setVisible(false)
                    }
                }
            } else binding.addressTextView.text = getString(R.string.pickup)
        }

        private fun Context.bindTotalPrice() {
            binding.totalOrderPriceTextView.setVisible(true)
            // Delivery is added only when both strings parse. For example, sum "500" and
            // sumDelivery "99.9" give 500 + 99 = 599, because toInt drops the fraction. If sum is
            // "500.5", toIntOrNull fails and the raw "500.5" is shown without delivery.
            if (order.sumDelivery != "") {

                val sumDeliver = order.sumDelivery.toFloatOrNull()
                val sum = order.sum.toIntOrNull()
                if (sumDeliver != null && sum != null) {
                    val result = sum + sumDeliver.toInt()
                    binding.totalOrderPriceTextView.text =
                        getString(R.string.price, result.toString(), city.currency)
                } else
                    binding.totalOrderPriceTextView.text =
                        getString(R.string.price, order.sum, city.currency)
            } else
                binding.totalOrderPriceTextView.text = getString(
                    R.string.price,
                    order.sum,
                    city.currency
                )
        }

        /**
         * Listeners are reattached on each bind, but they read holder.order when tapped, so they
         * act on the current order.
         */
        private fun bindActions() {
            binding.run {

                callRestaurantButton.setOnClickListener { onCallClick(this@ViewHolder, it) }
                repeatOrderButton.setOnClickListener { onRepeatClick(this@ViewHolder, it) }
                payOrderButton.setOnClickListener { onPayClick(this@ViewHolder, it) }

                // Exactly one of the three buttons ends up visible. Repeat shows for reviewable,
                // reviewed or canceled orders; otherwise pay shows for an online-pay order with no
                // payment recorded; otherwise call shows.
                if (order.canReview || order.haveLastReview
                    || order.companyOrderStatusCode == 40 || order.declineCode != -1
                ) {
                    callRestaurantButton.setVisible(false)
                    payOrderButton.setVisible(false)
                    repeatOrderButton.setVisible(true)
                } else {
                    if (!order.isPayOnline || (order.onlinePayed != null)) {
                        callRestaurantButton.setVisible(true)
                        payOrderButton.setVisible(false)
                        repeatOrderButton.setVisible(false)
                    } else {
                        callRestaurantButton.setVisible(false)
                        payOrderButton.setVisible(true)
                        repeatOrderButton.setVisible(false)
                    }
                }
            }
        }

        /**
         * The button stays disabled for 500 ms before being re-enabled, so fast repeated taps in
         * that window do not reach the listener again.
         */
        private fun onCallClick(holder: ViewHolder, it: View) {
            holder.binding.callRestaurantButton.isEnabled = false
            clickListeners["call"]?.let { listener -> listener(holder.order) }
            holder.binding.callRestaurantButton.postDelayed({ enableCall(holder) }, 500)
        }

        private fun enableCall(holder: ViewHolder) {
            holder.binding.callRestaurantButton.isEnabled = true
        }

        /**
         * Same 500 ms guard as onCallClick, applied to the repeat action.
         */
        private fun onRepeatClick(holder: ViewHolder, it: View) {
            holder.binding.repeatOrderButton.isEnabled = false
            clickListeners["repeat"]?.let { listener -> listener(holder.order) }
            holder.binding.repeatOrderButton.postDelayed({ enableRepeat(holder) }, 500)
        }

        private fun enableRepeat(holder: ViewHolder) {
            holder.binding.repeatOrderButton.isEnabled = true
        }

        /**
         * Same 500 ms guard, applied to the pay action.
         */
        private fun onPayClick(holder: ViewHolder, it: View) {
            holder.binding.payOrderButton.isEnabled = false
            clickListeners["pay"]?.let { listener -> listener(holder.order) }
            holder.binding.payOrderButton.postDelayed({ enablePay(holder) }, 500)
        }

        private fun enablePay(holder: ViewHolder) {
            holder.binding.payOrderButton.isEnabled = true
        }

        /**
         * A freshly inflated list has width 0 until its first layout, so the items are passed once
         * layout completes, and the listener removes itself after one call. When the list already
         * has a width, as on a reused holder, the items are also set at once, so they may be set
         * twice for one bind.
         */
        private fun layoutItems() {
            binding.run {
                itemList.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        itemList.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // order here is the holder's field, read when the callback runs, so a
                        // rebind before layout delivers the newer order.
                        adapter.setItems(order.items, itemList.width)
                    }
                })

                if (itemList.width > 0)
                    adapter.setItems(order.items, itemList.width)
            }
        }
    }
}
