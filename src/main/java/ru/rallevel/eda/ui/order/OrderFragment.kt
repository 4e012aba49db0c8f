/*
 * Runs the checkout screen as the OrderView side of OrderPresenter: it shows the delivery address,
 * delivery total and payment choice, and sends the user's input and sheet picks to the presenter.
 * Pricing drives most of the state: showOrderPrice sets deliveryAvailable and deliveryZoneId
 * first, then either calls showPaymentProviders itself or asks the presenter to loadOrderById.
 * showPaymentProviders fills paymentAdapter, and these values decide which order button
 * onPaymentPicked and the location sheet's close listener later show. onCreate must inject the
 * presenter and create rxPermissions before onActivityCreated wires the click listeners, and city
 * must be set before a successful price is shown.
 */
package ru.rallevel.eda.ui.order

import app.adapters.CheckoutItem
import app.adapters.ItemDelegate
import app.adapters.LocationBottomSheetAdapter
import app.adapters.PaymentAdapter as PaymentItemDelegate
import app.adapters.PaymentMethodsDelegate
import app.adapters.SpacingItemDecoration
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Patterns
import android.view.View
import android.webkit.WebChromeClient
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.BaseFragment
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import app.mapper.formatPrice
import app.mapper.getColor
import app.mapper.hideKeyboard
import app.mapper.setHtmlText
import app.mapper.setVisible
import app.mapper.showToast
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import app.binding2.CheckoutBinding
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.entity.BottomSheetType
import ru.rallevel.eda.entity.City
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.DeliveryPriceData
import ru.rallevel.eda.entity.LocationBottomSheetItem
import ru.rallevel.eda.entity.PayInfoProviders
import ru.rallevel.eda.entity.PaymentItem
import ru.rallevel.eda.presentation.main.order.OrderPresenter
import ru.rallevel.eda.presentation.main.order.OrderView
import ru.rallevel.eda.ui.global.views.EdaEditText
import viewbinding.FragmentViewBindingDelegate

class OrderFragment : BaseFragment(), OrderView {
    override val layoutId: Int = R.layout.checkout
    /**
     * All view access in this class goes through this CheckoutBinding, which is bound to the
     * layout named by layoutId.
     */
    private val binding: CheckoutBinding by FragmentViewBindingDelegate(this, CheckoutBinding::class)

    /**
     * The field carries both annotations and is filled by the Dagger injection in onCreate, which
     * runs before super.onCreate.
     */
    @Inject @InjectPresenter lateinit var presenter: OrderPresenter

    /**
     * Returns the same field that some listeners read directly as presenter, so both spellings
     * reach one instance.
     */
    fun requirePresenter(): OrderPresenter = presenter

    /**
     * These adapters are created lazily on first use. They are inner classes so their item
     * callbacks can call this fragment's pick handlers.
     */
    private val paymentAdapter by lazy { PaymentAdapter() }
    private val locationAdapter by lazy { LocationAdapter() }
    private val deliveryAdapter by lazy { DeliveryPriceAdapter() }
    /**
     * Set only by showFoundAddress. While it is null, the set-address listeners registered in
     * showLocationSheet and resetOrder do nothing and leave the sheet open.
     */
    private var selectedAddress: Address? = null
    /**
     * Holds the id of the first DeliveryPriceData from the last successful showOrderPrice. It is
     * null after a delivery error or an empty price list, and it is sent as the last argument of
     * submitOrder.
     */
    private var deliveryZoneId: Int? = null
    /**
     * Stays false until showOrderPrice gets no delivery error. onPaymentPicked and
     * showPaymentProviders branch on it to choose between the order buttons and the out-of-zone
     * views.
     */
    private var deliveryAvailable: Boolean = false
    /**
     * Set to true when showOrderPrice gets a price, and reset to false by every pick in the
     * location sheet. The sheet's close listener re-shows an order button only while it is true.
     */
    private var addressChanged = false
    /**
     * Created in onCreate. It is used only to check whether a location permission is already
     * granted, never to request one.
     */
    private lateinit var rxPermissions: RxPermissions
    /**
     * lateinit with no assignment in this class, so it must be set from outside before
     * showOrderPrice builds the free-delivery text or the total label. Otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var city: City

    /**
     * Asks LocationManager about the GPS provider only, so the network provider being on does not
     * count.
     */
    private fun isGpsEnabled(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Has a single LocationBottomSheetAdapter delegate. Its first callback handles picking a saved
     * address and its second opens the map for one. items is made a MutableList so its contents
     * can be replaced in place.
     */
    private inner class LocationAdapter: ListDelegationAdapter<List<Any>>() {
        init {
            items = mutableListOf<Any>()
            delegatesManager.addDelegate(LocationBottomSheetAdapter(
                {onLocationPicked(it)},
                {onAddressPicked(it.address)}
            ) as AdapterDelegate<List<Any>>)
        }

        /**
         * Clears the list, copies in the new items and redraws everything with
         * notifyDataSetChanged, with no diffing.
         */
        fun setLocationItems(data: List<Any>) {
            (items as MutableList<Any>).clear()
            (items as MutableList<Any>).addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * The !! throws NullPointerException if the item has no address. The picked address is shown
     * right away rather than waiting for the presenter to call back.
     */
    private fun onLocationPicked(item: LocationBottomSheetItem) {
        addressChanged = false
        requirePresenter().saveDeliveryAddress(item.address!!)
        showSelectedAddress(item.address)
        binding.locationSheet.setSheetVisible(false)
    }

    /**
     * Passes the address, which may be null, to the presenter's map screen and closes the sheet.
     */
    private fun onAddressPicked(address: Address?) {
        addressChanged = false
        requirePresenter().openAddressMap(address)
        binding.locationSheet.setSheetVisible(false)
    }

    /**
     * Closes the payment sheet and puts the chosen method into the subtotalText row: bold name, a
     * down arrow and its icon loaded by Glide into closeImage.
     */
    private fun updatePaymentSummary(item: PaymentItem) {
        binding.paymentSheet.setVisible(false)
        binding.subtotalText.setText(item.name)
        binding.subtotalText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireContext(),
            R.drawable.ic_arrow_down), null)
        binding.subtotalText.setTypeface(Typeface.DEFAULT_BOLD);
        Glide.with(requireContext()).load(item.image_url).centerCrop().into(binding.closeImage)
        binding.paymentSheet.updateSheetState(false)
    }

    /**
     * Picks which submit control is visible. With delivery available, code "cash" shows the plain
     * orderMakeTextview and any other code, for example "cardg", shows orderMakeOnlinePayLayout.
     * Without delivery, the out-of-zone text is shown and every order button is hidden. The
     * presenter is told about the choice in both cases.
     */
    private fun onPaymentPicked(item: PaymentItem) {
        updatePaymentSummary(item)
        if (deliveryAvailable) {
            binding.outDeliveryZoneTextView.setVisible(false)
            if (item.code == "cash") {
                binding.orderMakeOnlinePayLayout.setVisible(false)
                binding.orderMakeTextview.setVisible(true)
            }
            else {
                binding.orderMakeOnlinePayLayout.setVisible(true)
                binding.orderMakeTextview.setVisible(false)
            }
            binding.emptyOrderMakeLayout.setVisible(false)
        } else {
            binding.outDeliveryZoneTextView.setVisible(true)
            binding.orderMakeTextview.setVisible(false)
            binding.emptyOrderMakeLayout.setVisible(false)
            binding.orderMakeOnlinePayLayout.setVisible(false)
        }
        requirePresenter().selectPaymentOption(item)
    }

    /**
     * Both delegates send a tap to onPaymentPicked. showPaymentProviders fills the list with
     * PaymentItem entries and at most one CheckoutItem.OtherPaymentItem.
     */
    private inner class PaymentAdapter: ListDelegationAdapter<List<Any>>() {
        init {
            items = mutableListOf<Any>()
            delegatesManager.addDelegate(PaymentItemDelegate { onPaymentPicked(it) } as AdapterDelegate<List<Any>>)
                .addDelegate(PaymentMethodsDelegate { onPaymentPicked(it) } as AdapterDelegate<List<Any>>)
        }

        /**
         * Replaces the whole list and redraws it, the same way setLocationItems does.
         */
        fun setPaymentItems(data: List<Any>) {
            (items as MutableList<Any>).clear()
            (items as MutableList<Any>).addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * promoInput holds the recipient name: submitOrder checks it against the
     * recipient_name_hint_title message and the click listeners save it with setRecipientName.
     */
    override fun showName(name: String) {
        binding.promoInput.setText(name)
    }

    private fun validateEmail(userEmail: String): Boolean {
        return if (userEmail.isNotEmpty()) {
            if (Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
                binding.orderUserEmailEdittext.applyTextColors(false)
                true
            }
            else {
                binding.orderUserEmailEdittext.applyTextColors(true)
                false
            }
        }
        else true
    }

    /**
     * Checks run in a fixed order before anything reaches the presenter. An empty recipient name
     * stops submission, colors the hint, shows a toast and scrolls the form to the top.
     */
    private fun submitOrder() {
        if (binding.promoInput.text.isEmpty()) {
            binding.promoInput.applyHintColor(true)
            showError(resources.getString(R.string.recipient_name_hint_title))
            binding.orderInfoViewLayout.fullScroll(View.FOCUS_UP)
            return
        }
        // An empty address only turns its hint to the error color. It does not stop the order.
        setHintColorState(binding.orderAddressEdittext, binding.orderAddressEdittext.text.isEmpty())
        // An email is required only for the payment codes "gpbsbp" and "cardg". For any other
        // code, or with no payment chosen, userEmail is null.
        val userEmail: String? = if ((requirePresenter().getPaymentItem()?.code == "gpbsbp") || requirePresenter().getPaymentItem()?.code == "cardg") {
            val email = binding.orderUserEmailEdittext.text.trim().toString()
            // Because validateEmail accepts an empty string, a blank field still passes here and
            // "" is stored with setUserEmail.
            if (!validateEmail(email)) {
                showError(resources.getString(R.string.email_is_invalid))
                return
            }
            requirePresenter().setUserEmail(email)
            email
        }
        else null
        // The edited address fields are given to the presenter before submitOrder, trimmed the
        // same way as the matching arguments below.
        requirePresenter().updateEditedAddress(
            binding.orderAddressEdittext.text.toString().trim(),
            binding.streetInput.text.toString().trim(),
            binding.entranceInput.text.toString().trim(),
            binding.floorInput.text.toString().trim()
        )
        requirePresenter().submitOrder(
            binding.promoInput.text.trim().toString(),
            userEmail,
            null,
            null,
            binding.orderAddressEdittext.text.toString().trim(),
            binding.streetInput.text.toString().trim(),
            binding.entranceInput.text.toString().trim(),
            binding.floorInput.text.toString().trim(),
            binding.commentInput.text.toString().trim(),
            deliveryZoneId
        )
    }

    /**
     * Hides the out-of-zone text, the no-delivery layout and the empty-payment prompt, and shows
     * the plain orderMakeTextview. Pickup addresses, an empty price list and the offline branch of
     * showPaymentProviders all end here.
     */
    private fun showNoDeliveryState() {
        binding.outDeliveryZoneTextView.setVisible(false)
        binding.noDeliveryLayout.setVisible(false)
        binding.emptyOrderMakeLayout.setVisible(false)
        binding.orderMakeTextview.setVisible(true)
    }

    /**
     * Hides the order buttons and the info text while the sheet is open, then picks the sheet
     * type. With saved addresses it shows a choice list with a GPS flag. With none, it shows the
     * GPS lookup if permission is granted and GPS is on, and the empty form otherwise. Every call
     * registers the listeners again.
     */
    private fun showLocationSheet() {
        binding.orderMakeTextview.setVisible(false)
        binding.orderMakeOnlinePayLayout.setVisible(false)
        binding.orderInfoTextView.setVisible(false)
        hideKeyboard()
        val savedAddresses = requirePresenter().getSavedAddresses()
        // Either the coarse or the fine location permission is enough to count as granted.
        val isPermissionEnable = rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) || rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        if(savedAddresses.isNotEmpty()){
            binding.locationSheet.setType(BottomSheetType.CHOICE_LOCATION_ADDRESS)
            // A GPS refresh is started here only when both permission and GPS are available, and
            // the same check sets the sheet's GPS flag.
            if(isPermissionEnable && isGpsEnabled())
                requirePresenter().refreshDeliveryAddress()
            binding.locationSheet.setGpsAvailable(isPermissionEnable && isGpsEnabled())
            val locationItems = mutableListOf<LocationBottomSheetItem>()
            // Each saved address becomes one item whose selected state comes from equals against
            // the presenter's current address.
            savedAddresses.forEach { address ->
                locationItems.add(
                    LocationBottomSheetItem(
                        icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_taker_location),
                        url = address.streetHouse,
                        isLastItem = true,
                        isSelected = address == requirePresenter().getCurrentAddress(),
                        address = address,
                        isMoreVisible = true
                    )
                )
            }
            locationAdapter.setLocationItems(locationItems)
            binding.locationSheet.setAdapter(locationAdapter)
        }
        else {
            if(isPermissionEnable && isGpsEnabled()){
                binding.locationSheet.setType(BottomSheetType.GET_GPS_LOCATION_ADDRESS)
                requirePresenter().refreshDeliveryAddress()
            }
            else {
                binding.locationSheet.setType(BottomSheetType.EMPTY_LOCATION_ADDRESS)
            }
        }
        // The three pick listeners reset addressChanged, so closing the sheet after a pick does
        // not re-show an order button until a new price arrives.
        binding.locationSheet.setOnOpenMapListener {
            addressChanged = false
            requirePresenter().onLocationOptionSelected(false)
            binding.locationSheet.setSheetVisible(false)
        }
        binding.locationSheet.setOnFindLocationListener {
            addressChanged = false
            requirePresenter().onLocationOptionSelected(true)
            binding.locationSheet.setSheetVisible(false)
        }
        // Acts only after showFoundAddress has stored an address. Until then the tap is ignored
        // and the sheet stays open.
        binding.locationSheet.setOnSetAddressListener {
            addressChanged = false
            selectedAddress?.let {
                requirePresenter().onCurrentPositionSelected(it)
                binding.locationSheet.setSheetVisible(false)
            }
        }
        // Restores a submit control when the sheet closes without a pick. It does nothing while
        // the no-delivery or empty-payment layout is visible. With online payment visible it acts
        // only if addressChanged is true: for example, "cash" shows orderMakeTextview and any
        // other code shows orderMakeOnlinePayLayout. Otherwise orderMakeTextview is shown through
        // setLoadingVisible(true).
        binding.locationSheet.setOnCloseListener {
            if (binding.noDeliveryLayout.visibility == View.VISIBLE) return@setOnCloseListener
            if (binding.emptyOrderMakeLayout.visibility == View.VISIBLE) return@setOnCloseListener
            if (binding.onlinePayLayout.visibility == View.VISIBLE) {
                if (addressChanged) {
                    if (requirePresenter().getPaymentItem()?.code == "cash") {
                        setLoadingVisible(true)
                    }
                    else {
                        binding.orderMakeOnlinePayLayout.setVisible(true)
                    }
                }
                return@setOnCloseListener
            }
            setLoadingVisible(true)
        }
        // The sheet view is made visible before it is asked to open.
        binding.locationSheet.setVisible(true)
        binding.locationSheet.setSheetVisible(true)
    }

    /**
     * The delayed block uses Handler() on the calling thread's looper, which is the main thread
     * when this runs from a click listener. It attaches the same paymentAdapter that
     * showPaymentProviders has already filled.
     */
    private fun showPaymentSheet() {
        hideKeyboard()
        // the sheet is opened after a short delay
        Handler().postDelayed({
            binding.paymentSheet.setVisible(true)
            binding.paymentSheet.setType(BottomSheetType.METHOD_PAYMENT)
            binding.paymentSheet.updateSheetState(true)
            binding.paymentSheet.setAdapter(paymentAdapter)
        }, 200L)
    }

    /**
     * true gives the error hint color and false gives app_gray.
     */
    private fun setHintColorState(inputLayout: TextView, value: Boolean) {
        inputLayout.apply {
            if (value) setHintTextColor(getColor(context, R.color.color_error))
            else setHintTextColor(getColor(context, R.color.app_gray))
        }
    }

    /**
     * Does nothing when no payment method is selected, so the WebView keeps its visibility.
     * Otherwise it shows the method's legalInfo HTML, or hides the WebView when there is none. The
     * HTML is Base64-encoded and loaded with the "base64" encoding, so WebView does not read its
     * characters as URL escapes.
     */
    private fun loadLegalInfo() {
        val paymentMethod = requirePresenter().getPaymentItem()
        paymentMethod?.let {
            if (it.legalInfo != null) {
                binding.paymentLegalInfoWebView.setVisible(true)
                binding.paymentLegalInfoWebView.settings.setJavaScriptEnabled(true)
                binding.paymentLegalInfoWebView.setWebChromeClient(WebChromeClient())
                binding.paymentLegalInfoWebView.setBackgroundColor(Color.TRANSPARENT)
                val base64Data: String =
                    Base64.encodeToString(it.legalInfo.toByteArray(), Base64.NO_PADDING)
                binding.paymentLegalInfoWebView.loadData(base64Data, "text/html", "base64")
            }
            else {
                binding.paymentLegalInfoWebView.setVisible(false)
            }
        }
    }

    /**
     * Registers click listeners once per activity creation. The max lengths are 4, 2 and 2 for
     * streetInput, entranceInput and floorInput, which showSelectedAddress fills with the
     * apartment, entrance and stage.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            presenter.exitOrder()
        }

        binding.streetInput.setMaxLength(4)
        binding.entranceInput.setMaxLength(2)
        binding.floorInput.setMaxLength(2)
        // deliveryFeeText shows the phone (see showPhone). Before the phone-change flow starts,
        // the typed name and comment are handed to the presenter.
        binding.deliveryFeeText.setOnClickListener {
            requirePresenter().setRecipientName(binding.promoInput.text.toString())
            requirePresenter().setOrderComment(binding.commentInput.text.toString())
            presenter.onChangePhoneClicked()
        }

        // Saves the same name and comment before opening the location sheet, then reports an
        // analytics event with an empty parameter map.
        binding.orderAddressEdittext.setOnClickListener {
            hideKeyboard()
            requirePresenter().setRecipientName(binding.promoInput.text.toString())
            requirePresenter().setOrderComment(binding.commentInput.text.toString())
            showLocationSheet()
            requirePresenter().reportAnalyticsEvent("clickChangeAddressOrder", HashMap())
        }
        binding.orderMakeTextview.setOnClickListener {
            hideKeyboard()
            submitOrder()
        }

        // Unlike orderMakeTextview, this button submits without hiding the keyboard first.
        binding.orderMakeOnlinePayLayout.setOnClickListener { submitOrder() }
        binding.subtotalText.setOnClickListener {
            showPaymentSheet()
            requirePresenter().reportAnalyticsEvent("clickChangePaymentType", HashMap())
        }
        // The empty-payment prompt opens the payment sheet without the analytics event that
        // subtotalText sends.
        binding.emptyOrderMakeLayout.setOnClickListener {
            showPaymentSheet()
        }
        // The list shows the single delivery total item from showOrderPrice, spaced by
        // default_spacing with a transparent divider color.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = deliveryAdapter
            val spacer: Int = resources.getDimensionPixelSize(R.dimen.default_spacing)
            addItemDecoration(
                SpacingItemDecoration(
                    spacer,
                    getColor(context, android.R.color.transparent),
                    1,
                    1
                )
            )
        }
        binding.noDeliveryLayout.setOnClickListener {
            requirePresenter().openCompanyList()
        }
    }

    /**
     * Only request code 101 is handled. A cancel asks the presenter to re-check the phone.
     * RESULT_OK passes on the "pca_phone_key" extra if it is present. Any other result, or a
     * missing phone, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_CANCELED) {
                requirePresenter().checkPhoneAndRoute()
            }
            else if (resultCode == Activity.RESULT_OK && data != null) {
                val bundle = data.extras
                bundle?.let {
                    val phone = it.getString("pca_phone_key")
                    phone?.let {
                        requirePresenter().onPhoneVerified(phone)
                    }
                }
            }
        }
    }

    /**
     * Injection runs before super.onCreate, and the ?. skips it when orderComponent is null.
     * rxPermissions must exist before any sheet or found-address callback reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.orderComponent?.inject(this)
        super.onCreate(savedInstanceState)
        rxPermissions = RxPermissions(this)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        showProgress(isVisible)
    }

    /**
     * true shows the progress layout and hides the form. showOrderPrice and showPaymentProviders
     * set it to true when they start and false when they finish.
     */
    fun setSubmitVisible(isVisible: Boolean) {
        binding.progressViewLayout.setVisible(isVisible)
        binding.orderInfoViewLayout.setVisible(!isVisible)
    }

    /**
     * Shows or hides the email field. When shown, it sets the email input type, adds a watcher
     * that clears the error colors on every change, and prefills a non-null email.
     */
    override fun showCardInfo(toShow: Boolean, email: String?) {
        binding.orderUserEmailEdittext.setVisible(toShow)
        if (toShow) {
            binding.orderUserEmailEdittext.setInputType(EdaEditText.InputType.EMAIL)
            binding.orderUserEmailEdittext.setTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}
                override fun afterTextChanged(
                    s: Editable) {}
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    binding.orderUserEmailEdittext.applyTextColors(false)
                }
            })
            email?.let {
                binding.orderUserEmailEdittext.setText(it)
            }
        }
    }

    /**
     * Forces the empty-address sheet type and opens the sheet. Unlike showLocationSheet, these
     * listeners leave addressChanged alone, no close listener or item list is set, and the order
     * buttons keep their visibility.
     */
    override fun resetOrder() {
        binding.locationSheet.setType(BottomSheetType.EMPTY_LOCATION_ADDRESS)
        binding.locationSheet.setOnOpenMapListener {
            requirePresenter().onLocationOptionSelected(false)
            binding.locationSheet.setSheetVisible(false)
        }
        binding.locationSheet.setOnFindLocationListener {
            requirePresenter().onLocationOptionSelected(true)
            binding.locationSheet.setSheetVisible(false)
        }
        binding.locationSheet.setOnSetAddressListener {
            selectedAddress?.let {
                requirePresenter().onCurrentPositionSelected(it)
                binding.locationSheet.setSheetVisible(false)
            }
        }
        binding.locationSheet.setVisible(true)
        binding.locationSheet.setSheetVisible(true)
    }

    override fun showComment(comment: String?) {
        binding.commentInput.setText(comment)
    }

    /**
     * Returns this instance and ignores the factory.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = this

    /**
     * The delivery address fields and the pickup address layout are always shown opposite to each
     * other.
     */
    override fun showDeliveryForm(isVisible: Boolean) {
        binding.orderAddressEdittext.setVisible(isVisible)
        binding.orderAddressDetails.setVisible(isVisible)
        binding.pickupAddressLayout.setVisible(!isVisible)
    }

    /**
     * Holds the one DeliveryTotalPriceItem that showOrderPrice builds, drawn by a single
     * ItemDelegate.
     */
    private inner class DeliveryPriceAdapter : ListDelegationAdapter<List<Any>>() {
        private val delegateManager = ItemDelegate()

        init {
            items = mutableListOf<Any>()
            delegatesManager.addDelegate(delegateManager as AdapterDelegate<List<Any>>)
        }

        fun setDeliveryData(data: List<Any>) {
            (items as MutableList<Any>).clear()
            (items as MutableList<Any>).addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * Fills the four address fields, with a null stage shown as an empty string. A null address
     * clears them and hides the details block.
     */
    fun showSelectedAddress(address: Address?) {
        if(address != null) {
            binding.orderAddressEdittext.setText(address.streetHouse)
            binding.streetInput.setText(address.apartment)
            binding.entranceInput.setText(address.entrance)
            binding.floorInput.setText(address.stage ?: "")

            binding.orderAddressDetails.setVisible(true)
        }
        else {
            binding.orderAddressDetails.setVisible(false)
            binding.orderAddressEdittext.setText("")
            binding.streetInput.setText("")
            binding.entranceInput.setText("")
            binding.floorInput.setText("")
        }
    }

    /**
     * Runs only the first branch when delivery is available and online payment is on. Providers
     * become PaymentItems, and otherProviders are grouped into one OtherPaymentItem. A provider is
     * marked selected when its code equals the presenter's current payment code. For example, with
     * current "cash" found among otherProviders, the title becomes its name and orderMakeTextview
     * is shown. A current code found in neither list is cleared with selectPaymentOption(null),
     * and the empty prompt is shown.
     */
    override fun showPaymentProviders(isPayOnline: Boolean, providers: List<PayInfoProviders>, otherProviders: List<PayInfoProviders>) {
        setSubmitVisible(true)

        if (deliveryAvailable) {
            binding.onlinePayLayout.setVisible(isPayOnline)
            if (isPayOnline) {
                val list = mutableListOf<Any>()
                var isPayInfoTypeSelected = false
                var title: String = getString(R.string.payment_card_choice)
                var paymentInfoImageUrl = ""
                val paymentInfo = requirePresenter().getPaymentItem()

                // otherProviders are read only when providers is non-empty. Otherwise the adapter
                // gets an empty list and only the empty prompt is shown.
                if (providers.isNotEmpty()) {
                    providers.forEach { provider ->
                        val showAsFeatured = paymentInfo != null && provider.code == paymentInfo.code
                        if (showAsFeatured) isPayInfoTypeSelected = true
                        list.add(PaymentItem(
                            image_url = provider.icon,
                            name = provider.name,
                            code = provider.code,
                            isSelected = showAsFeatured,
                            legalInfo = provider.legalInfo
                        ))
                    }
                    if (otherProviders.isNotEmpty()) {
                        val providerItems = mutableListOf<PaymentItem>()
                        otherProviders.forEach { provider ->
                            val showAsFeatured = paymentInfo != null && provider.code == paymentInfo.code
                            if (showAsFeatured) isPayInfoTypeSelected = true
                            providerItems.add(
                                PaymentItem(
                                    image_url = provider.icon,
                                    name = provider.name,
                                    code = provider.code,
                                    isSelected = showAsFeatured,
                                    legalInfo = provider.legalInfo
                                )
                            )
                        }
                        list.add(CheckoutItem.OtherPaymentItem(providerItems))
                    }

                    if (paymentInfo != null) {
                        if (paymentInfo.code == "cash") {
                            binding.orderMakeOnlinePayLayout.setVisible(false)
                            binding.orderMakeTextview.setVisible(true)
                        } else {
                            binding.orderMakeOnlinePayLayout.setVisible(true)
                            binding.orderMakeTextview.setVisible(false)
                        }
                        if (isPayInfoTypeSelected) {
                            title = paymentInfo.name
                            // The !! throws if the selected method has no image URL.
                            paymentInfoImageUrl = paymentInfo.image_url!!
                        } else {
                            requirePresenter().selectPaymentOption(null)
                            binding.orderMakeOnlinePayLayout.setVisible(false)
                            binding.emptyOrderMakeLayout.setVisible(true)
                        }
                        loadLegalInfo()
                    } else {
                        binding.orderMakeOnlinePayLayout.setVisible(false)
                    }
                    // Shows the prompt when nothing is chosen or the chosen code was not offered,
                    // matching the branches above.
                    binding.emptyOrderMakeLayout.setVisible(paymentInfo == null || !isPayInfoTypeSelected)
                    binding.outDeliveryZoneTextView.setVisible(false)
                    binding.noDeliveryLayout.setVisible(false)
                }
                else {
                    binding.orderMakeOnlinePayLayout.setVisible(false)
                    binding.outDeliveryZoneTextView.setVisible(false)
                    binding.noDeliveryLayout.setVisible(false)
                    binding.orderMakeTextview.setVisible(false)
                    binding.emptyOrderMakeLayout.setVisible(true)
                }
                // The title defaults to payment_card_choice and the icon defaults to ic_cross when
                // no offered method is selected.
                binding.subtotalText.setText(title)
                binding.subtotalText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(
                    binding.subtotalText.context, R.drawable.ic_arrow_down), null)
                binding.subtotalText.setTypeface(Typeface.DEFAULT_BOLD);

                if (paymentInfoImageUrl != "") {
                    Glide.with(requireContext()).load(paymentInfoImageUrl).centerCrop().into(binding.closeImage)
                }
                else {
                    binding.closeImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cross))
                }
                paymentAdapter.setPaymentItems(list)
            }
            else {
                binding.emptyOrderMakeLayout.setVisible(false)
            }
        }
        else {
            // Without delivery, online payment hides the pay block and shows the no-delivery
            // views. Otherwise it falls back to showNoDeliveryState.
            if (isPayOnline) {
                binding.onlinePayLayout.setVisible(false)

                binding.noDeliveryLayout.setVisible(true)
                binding.outDeliveryZoneTextView.setVisible(true)
                binding.orderMakeTextview.setVisible(false)
                binding.emptyOrderMakeLayout.setVisible(false)
                binding.orderMakeOnlinePayLayout.setVisible(false)
                loadLegalInfo()
            }
            else { showNoDeliveryState() }
        }
        setSubmitVisible(false)
    }

    /**
     * A pickup address is shown in promoLabel, and submission uses the plain order button.
     */
    override fun showPickupPointAddress(addressText: String) {
        binding.promoLabel.setText(addressText)
        showNoDeliveryState()
    }

    /**
     * deliveryAvailable must be set before showPaymentProviders is called, because that method
     * branches on it. On a delivery error, showPaymentProviders(false, ...) runs first and the
     * lines after it override the views it set, hiding every order button and showing the error
     * text and the no-delivery layout.
     */
    override fun showOrderPrice(deliveryPriceDataList: List<DeliveryPriceData>, orderPrice: Int, company: Company, deliveryError: String?, freeDeliveryAmount: Int?) {
        setSubmitVisible(true)
        val canPayOnline = company.canPayOnline
        if (deliveryError != null && deliveryError.isNotEmpty()) {
            deliveryAvailable = false
            deliveryZoneId = null

            showPaymentProviders(false, listOf(), listOf())
            binding.orderMakeTextview.setVisible(false)
            binding.orderMakeOnlinePayLayout.setVisible(false)
            binding.onlinePayLayout.setVisible(false)
            binding.paymentLegalInfoWebView.setVisible(false)

            binding.outDeliveryZoneTextView.setText(deliveryError)
            binding.outDeliveryZoneTextView.setVisible(true)
            binding.recyclerView.setVisible(false)
            binding.noDeliveryLayout.setVisible(true)
        }
        else {
            deliveryAvailable = true
            binding.noDeliveryLayout.setVisible(false)
            binding.outDeliveryZoneTextView.setVisible(false)
            // A null or zero freeDeliveryAmount leaves the info text unchanged.
            if (freeDeliveryAmount != null && freeDeliveryAmount != 0) {
                binding.orderInfoTextView.setHtmlText(requireContext().getString(R.string.maximum_sum_for_free_delivery, freeDeliveryAmount.toString(), city.currency))
            }
            // An empty price list clears the zone and keeps only the plain order button, with no
            // total shown.
            if (deliveryPriceDataList.isEmpty()) {
                deliveryZoneId = null
                binding.onlinePayLayout.setVisible(false)
                binding.recyclerView.setVisible(false)
                binding.paymentLegalInfoWebView.setVisible(false)
                showNoDeliveryState()
            }
            else {
                // Online payment asks the presenter to load data for this company's id. Without
                // it, showPaymentProviders(false, ...) hides the empty prompt and the plain button
                // is shown.
                if (canPayOnline) {
                    binding.orderMakeTextview.setVisible(false)
                    requirePresenter().loadOrderById(company.id)
                } else {
                    showPaymentProviders(false, listOf(), listOf())
                    binding.orderMakeTextview.setVisible(true)
                }
                // Only the first price entry is used; its id becomes the zone sent with the order.
                val deliveryPrice = deliveryPriceDataList[0]
                deliveryZoneId = deliveryPrice.id
                // Marks the new price so the location sheet's close listener will re-show an order
                // button.
                addressChanged = true
                var deliveryFree: Double = deliveryPrice.sum
                if (deliveryPrice.freeSum > 0 && formatPrice(orderPrice).toDouble() >= deliveryPrice.freeSum) {
                    deliveryFree = 0.0
                }
                val totalSum = formatPrice(orderPrice).toDouble() + deliveryFree
                val totalLabel = mutableListOf<Any>()
                totalLabel.add(
                    CheckoutItem.DeliveryTotalPriceItem(
                        orderPrice = formatPrice(orderPrice),
                        deliveryPrice = "${ deliveryFree.toInt() }",
                        totalPrice = String.format("%s", totalSum.toInt())
                    )
                )
                deliveryAdapter.setDeliveryData(totalLabel)
                binding.recyclerView.setVisible(true)
                binding.totalLabel.text = requireContext().getString(R.string.total_order_price_format, String.format("%s", totalSum.toInt()), city.currency)
            }
        }
        setSubmitVisible(false)
    }

    /**
     * Despite the parameter name, this only shows or hides orderMakeTextview, so
     * showDeliveryPriceLoading(true) makes that button visible.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        binding.orderMakeTextview.setVisible(isVisible)
    }

    fun showError(message: String) {
        requireContext().showToast(message)
    }

    fun onRetryClick() {
        presenter.exitOrder()
    }

    /**
     * These OrderView members forward to the fragment's own helpers.
     */
    override fun showOrderProgress(show: Boolean) = setSubmitVisible(show)

    override fun showAddress(address: Address?) = showSelectedAddress(address)

    override fun showDeliveryPriceLoading(show: Boolean) = setLoadingVisible(show)

    override fun showMessage(message: String) = showError(message)

    override fun showLocationProvidersDisabled() {
        requireContext().showToast(getString(R.string.location_providers_disabled))
    }

    override fun showPhone(phone: String) {
        // Prepends the literal "+7 " to the phone before showing it.
        binding.deliveryFeeText.setText("+7 $phone")
    }

    /**
     * Stores the address for the set-address listeners. The sheet's second flag is true only when
     * location permission is granted and there are no saved addresses.
     */
    override fun showFoundAddress(address: Address) {
        selectedAddress = address
        val savedAddresses = requirePresenter().getSavedAddresses()
        val isPermissionEnable = rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) || rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        binding.locationSheet.showCurrentAddress(address.streetHouse, isPermissionEnable && savedAddresses.isEmpty())
    }
}
