/*
 * Bottom sheet for confirming a payment, shown in one of two modes. It opens with three buttons
 * wired to the confirm, open and cancel callbacks. showPaymentViews swaps those buttons for a
 * payment-method list and a ready button. setPaymentItems builds that list as radio buttons, each
 * with a Glide-loaded logo. The checked item can show legal text in a WebView, and the ready
 * button records selectedPayment before notifying its listener. Callbacks are stored through
 * setters, and the public methods only act while the view exists, between onCreateView and
 * onDestroyView.
 */
package ru.rallevel.eda.ui.main.my_orders.info

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.binding2.WebPageBinding2
import app.mapper.setVisible
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.PaymentItem

class PaymentConfirmBottomSheet : BottomSheetDialogFragment() {

    /**
     * Written only by the ready button. It stays null if nothing is checked or if no item's name
     * matches the checked button's text.
     */
    var selectedPayment: PaymentItem? = null
        private set

    /**
     * Non-null only between onCreateView and onDestroyView; every `binding?.let` block does
     * nothing outside that window.
     */
    private var binding: WebPageBinding2? = null
    private var confirmListener: (() -> Unit)? = null
    private var openListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var readyButtonListener: OnClickReadyButtonListener? = null
    private var openWebViewListener: OnClickOpenWebViewListener? = null
    private var paymentItems: List<PaymentItem>? = null
    private var emptyText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentLoadingDialogStyle_dual)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // onViewCreated applies the same behaviour settings earlier; this listener applies them
        // again once the window is actually shown.
        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WebPageBinding2.inflate(inflater, container, false)
        return binding?.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the dialog window's background so only the inflated layout draws one.
        dialog?.window?.setBackgroundDrawableResource(
            android.R.color.transparent
        )

        (dialog as? BottomSheetDialog)?.let { bottomSheet ->
            bottomSheet.behavior.apply {
                isHideable = true
                // With skipCollapsed, dragging the sheet down hides it instead of stopping at the
                // peek height.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            bottomSheet.window?.let { window ->
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
            }
        }

        // Only the initial three buttons are wired here. The payment listeners are attached later,
        // at the end of setPaymentItems.
        setupButtonListeners()
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        (dialogInterface as BottomSheetDialog).behavior.apply {
            isHideable = true
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialogInterface.window?.let { window ->
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }
    }

    private fun setupButtonListeners() {
        binding?.let { b ->
            b.text7.setOnClickListener { view1 -> handleConfirmClick(view1) }
            binding!!.text2.setOnClickListener { view1 -> handleOpenClick(view1) }
            binding!!.text1.setOnClickListener { view1 -> handleCancelClick(view1) }
        }
    }

    private fun handleConfirmClick(view: View?) {
        confirmListener?.invoke()
        dismiss()
    }

    /**
     * Unlike confirm and cancel, this does not dismiss the sheet, so the caller can go on to call
     * showPaymentViews.
     */
    private fun handleOpenClick(view: View?) {
        openListener?.invoke()
    }

    private fun handleCancelClick(view: View?) {
        cancelListener?.invoke()
        dismiss()
    }

    private fun setupPaymentMethodListeners() {
        binding?.let { b ->
            b.paymentMethodRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                onPaymentMethodChecked(group, checkedId)
            }
            binding!!.otherPaymentMethodTextView.setOnClickListener { view1 -> onOtherPaymentMethodClick(view1) }
        }
    }

    private fun onPaymentMethodChecked(group: RadioGroup, checkedId: Int) {
        // Items are matched by button text, so if two items share a name, both buttons resolve to
        // the first item.
        val selectedRadioButton = binding!!.paymentMethodRadioGroup.findViewById<View>(checkedId) as RadioButton
        val item = paymentItems?.firstOrNull { payment ->
            payment.name == selectedRadioButton.text.toString()
        }

        // A null or empty legalInfo hides the WebView. Anything else is loaded as HTML.
        if (item?.legalInfo == null || item?.legalInfo == "") {
            binding!!.paymentLegalInfoWebView.setVisible(false)
        } else {
            binding!!.paymentLegalInfoWebView.apply {
                settings.javaScriptEnabled = true
                webChromeClient = WebChromeClient()
                setBackgroundColor(0x00000000)
                // The HTML is passed base64-encoded with the "base64" encoding flag, so characters
                // such as # or % are not read as URL syntax.
                loadData(
                    Base64.encodeToString(
                        (item?.legalInfo ?: "").toByteArray(),
                        Base64.NO_PADDING
                    ),
                    "text/html",
                    "base64"
                )
                setVisible(true)
            }
        }
    }

    private fun onOtherPaymentMethodClick(view: View?) {
        // Uses the view ids stored in setPaymentItems, so every hidden item needs a radioBtnId
        // there or the `!!` throws.
        paymentItems!!.forEach { payment ->
            if (payment.hidden) {
                val radioButton = binding!!.paymentMethodRadioGroup.findViewById<View>(payment.radioBtnId!!) as RadioButton
                radioButton.setVisible(true)
            }
        }

        // The link hides itself, so the reveal can only be triggered once.
        binding!!.otherPaymentMethodTextView.setVisible(false)
    }

    fun showPaymentViews() {
        binding?.let { b ->
            b.text5.text = getString(R.string.selection_of_payment)
            b.text4.text = getString(R.string.select_payment)
            b.buttonsGroupLayout.setVisible(false)
            b.paymentMethodLayout.setVisible(true)
            b.paymentMethodRadioGroup.setVisible(true)
            b.readyButtonLayout.setVisible(true)

            // Each call sets this listener again, replacing the previous one.
            b.text6.setOnClickListener { view -> onReadyButtonClick(view) }
        }
    }

    private fun onReadyButtonClick(view: View?) {
        // The id is -1 when nothing is checked. The safe cast then gives null, and the handler
        // returns without changing selectedPayment or calling the listener.
        val selectedRadioButtonId = binding!!.paymentMethodRadioGroup.checkedRadioButtonId
        val selectedRadioButton = binding!!.paymentMethodRadioGroup.findViewById<View>(selectedRadioButtonId) as? RadioButton ?: return

        selectedPayment = paymentItems?.firstOrNull { payment ->
            payment.name == selectedRadioButton.text.toString()
        }

        readyButtonListener?.onClick()
    }

    fun setCancelListener(listener: () -> Unit) {
        cancelListener = listener
    }

    fun setOpenListener(listener: () -> Unit) {
        openListener = listener
    }

    fun setOpenWebViewListener(onClickOpenWebViewListener: OnClickOpenWebViewListener) {
        openWebViewListener = onClickOpenWebViewListener
    }

    fun setReadyButtonListener(onClickReadyButtonListener: OnClickReadyButtonListener) {
        readyButtonListener = onClickReadyButtonListener
    }

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    /**
     * Clears the group first, so repeated calls rebuild the list instead of appending to it.
     * Without a view, even paymentItems is left unchanged.
     */
    fun setPaymentItems(listPayment: List<PaymentItem>, showTextOtherPaymentMethod: Boolean) {
        binding?.let { b ->
            paymentItems = listPayment
            b.paymentMethodRadioGroup.removeAllViews()

            listPayment.forEach { paymentItem ->
                val radioButton = RadioButton(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.START
                    }
                    // The generated id is written back into the item, which mutates the caller's
                    // object, so hidden buttons can be found again later.
                    id = View.generateViewId()
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                    // Removes the radio circle, leaving only the text and the logo drawables.
                    setButtonDrawable(null)
                    background = null
                    textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    compoundDrawablePadding = 20
                    text = paymentItem.name
                    textSize = 14f
                    // Every item sets the same value here. With an empty list this line never
                    // runs, and the link keeps its previous visibility.
                    binding!!.otherPaymentMethodTextView.setVisible(showTextOtherPaymentMethod)

                    // Hidden items start invisible only when the reveal link is offered. Without
                    // the link, they are shown at once.
                    if (showTextOtherPaymentMethod && paymentItem.hidden) {
                        setVisible(false)
                    }
                }

                paymentItem.radioBtnId = radioButton.id
                // The Glide request is tied to this fragment's lifecycle. The logo arrives
                // asynchronously through ButtonDrawableTarget.
                Glide.with(this@PaymentConfirmBottomSheet)
                    .load(paymentItem.image_url)
                    .into(ButtonDrawableTarget(radioButton, this@PaymentConfirmBottomSheet))

                radioButton.setPadding(20, 30, 20, 20)
                // The button is checked before addView. When a checked button is added, RadioGroup
                // unchecks any earlier one, so if several items are is_selected, the last one
                // wins.
                radioButton.isChecked = paymentItem.is_selected

                // The checked-change listener is attached only after the loop, so the legal text
                // for a preselected item is rendered here directly.
                if (paymentItem.is_selected) {
                    if (paymentItem.legalInfo == null || paymentItem.legalInfo == "") {
                        binding!!.paymentLegalInfoWebView.setVisible(false)
                    } else {
                        binding!!.paymentLegalInfoWebView.apply {
                            settings.javaScriptEnabled = true
                            webChromeClient = WebChromeClient()
                            setBackgroundColor(0x00000000)
                            loadData(
                                Base64.encodeToString(
                                    paymentItem.legalInfo!!.toByteArray(),
                                    Base64.NO_PADDING
                                ),
                                "text/html",
                                "base64"
                            )
                            setVisible(true)
                        }
                    }
                }

                binding!!.paymentMethodRadioGroup.addView(radioButton)
            }

            setupPaymentMethodListeners()
        }
    }

    fun interface OnClickReadyButtonListener {
        fun onClick()
    }

    fun interface OnClickOpenWebViewListener {
        fun onOpenWebView(url: String)
    }

    companion object {
        /**
         * Takes no arguments; items and callbacks are supplied through the setters after creation.
         */
        fun newInstance(): PaymentConfirmBottomSheet = PaymentConfirmBottomSheet()
    }
}
