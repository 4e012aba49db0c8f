/*
 * A payment-method picker bottom sheet. It reads payment items and a flag from its arguments in
 * onCreate, then builds one radio button per item in optionGroup once the view exists. It shows
 * the selected item's legalInfo HTML in a WebView and swaps that HTML whenever the checked button
 * changes. Tapping hintView stores the checked item in selectedItem and calls the ready listener,
 * which can then read it through getSelectedPayment or getSelectedItem. When showOtherText is set,
 * hidden items start invisible until otherPaymentMethodTextView is tapped.
 */
package ru.rallevel.eda.ui.main.my_orders

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.mapper.setVisible
import app.binding2.WebPageBinding
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.PaymentItem

/**
 * Create it through newInstance so the arguments bundle exists before onCreate reads it.
 */
class ChangePayMethodBottomSheet : BottomSheetDialogFragment() {

    interface OnClickOpenWebViewListener {
    }

    /**
     * Stays empty when no arguments or no list were given, which leaves optionGroup with no
     * buttons.
     */
    private var providers: List<PaymentItem> = emptyList()

    // показывать ли надпись о других способах оплаты
    private var showOtherText = false


    /**
     * Non-null only between onCreateView and onDestroyView, so each method that touches views
     * starts with binding?.let and does nothing outside that span.
     */
    private var _binding: WebPageBinding? = null
    private val binding get() = _binding

    private var placeholder: String = ""

    private var readyListener: OnClickReadyButtonListener? = null

    private var webViewListener: OnClickOpenWebViewListener? = null

    /**
     * Written only by the hintView click, so it is null until then, and also when no button was
     * checked at that moment.
     */
    private var selectedItem: PaymentItem? = null

    fun getSelectedPayment(): PaymentItem? {
        return selectedItem
    }

    fun setOnClickOpenWebViewListener(listener: OnClickOpenWebViewListener) {
        webViewListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate so the theme is in place before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_STYLES_ModalTransparentBS)

        arguments?.let {
            // Keys must match the ones written in newInstance.
            providers = it.getParcelableArrayList<PaymentItem>("providers_list") ?: emptyList()
            showOtherText = it.getBoolean("show_other_text", false)
        }

    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The expanded state and skipCollapsed are applied when the dialog shows, so the sheet
        // opens fully and a downward drag hides it without stopping at a collapsed height.
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val behavior = d.behavior
            behavior.apply {
                isHideable = true
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            d.window?.apply {
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT
            }
        }
        return dialog
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = WebPageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // прозрачный фон окна диалога
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        (dialog as? BottomSheetDialog)?.let { d ->
            d.behavior.isHideable = true
            d.behavior.skipCollapsed = true
            d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            d.window?.apply {
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT
            }
        }

        // renderPayments ends by calling setupListeners, so the group listeners attach only after
        // every button is added.
        setupHintClick()
        renderPayments()
    }

    fun renderPayments() {
        binding?.let { b ->
            b.optionGroup.removeAllViews()

            providers.forEach { item ->
                val rb = RadioButton(context).apply {
                    id = View.generateViewId()
                    text = item.name
                    textSize = 14f
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { gravity = Gravity.START }
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                    // Removes the default radio indicator; ButtonIconTarget adds the icon and
                    // arrow later.
                    buttonDrawable = null
                    setBackground(null)
                    textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    compoundDrawablePadding = 20
                }

                // Runs once per item with the same value, so with an empty list the text view
                // keeps its layout visibility.
                setVisible(binding!!.otherPaymentMethodTextView, showOtherText)
                // Hidden items are hidden only when showOtherText is true; otherwise every item is
                // shown.
                if (showOtherText) if (item.hidden) setVisible(rb, false)

                // Stores the generated id on the item itself so the "other methods" click can find
                // this button later.
                item.radioBtnId = rb.id

                // The icon loads asynchronously as a 100 by 100 request tied to this fragment's
                // lifecycle.
                Glide.with(this)
                    .load(item.image_url)
                    .into(ButtonIconTarget(rb, this))
                rb.setPadding(20, 30, 20, 20)
                // The button is checked before it joins the group and before the change listener
                // exists, so the legal info for a preselected item is loaded right here instead of
                // by the listener.
                rb.isChecked = item.is_selected

                if (item.is_selected) {
                    val html = item.legalInfo
                    if (!html.isNullOrEmpty()) {
                        binding!!.paymentLegalInfoWebView.settings.javaScriptEnabled = true
                        binding!!.paymentLegalInfoWebView.webChromeClient = WebChromeClient()
                        binding!!.paymentLegalInfoWebView.setBackgroundColor(Color.TRANSPARENT)
                        // loadData gets base64 text so characters such as # or % in the HTML are
                        // not read as URL syntax; toByteArray encodes the string as UTF-8.
                        val encoded = Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING)
                        binding!!.paymentLegalInfoWebView.loadData(
                            encoded,
                            "text/html",
                            "base64"
                        )
                        setVisible(binding!!.paymentLegalInfoWebView, true)
                    } else {
                        setVisible(binding!!.paymentLegalInfoWebView, false)
                    }
                }

                b.optionGroup.addView(rb)
            }
            setupListeners()
        }
    }


    fun setupHintClick() {
        binding?.let { b ->
            b.hintView.setOnClickListener {

                // With nothing checked the id is -1 (View.NO_ID), so the lookup yields null and
                // selectedItem becomes null.
                val radioButton = binding!!.optionGroup.findViewById<RadioButton>(
                    binding!!.optionGroup.checkedRadioButtonId
                )

                // Matches by display name, so with duplicate names the first item in providers
                // wins.
                selectedItem = radioButton?.let { rb -> providers.firstOrNull { it.name == rb.text.toString() } }
                // Fires even when selectedItem is null, so the listener has to handle a null
                // result.
                readyListener?.onReady()
            }
        }
    }

    private fun setupListeners() {
        binding?.let { b ->

            b.optionGroup.setOnCheckedChangeListener { _, checkedId ->
                // способ оплаты ищется по тексту выбранной кнопки
                val radioButton1 = b.optionGroup.findViewById<RadioButton>(checkedId)
                // The button text was set from item.name in renderPayments, which lets the checked
                // button map back to its item.
                val selectedItem1 = providers.firstOrNull { it.name == radioButton1.text.toString() }

                // A null or empty legalInfo becomes an empty string and falls to the branch that
                // hides the WebView.
                val html = selectedItem1?.legalInfo.orEmpty()
                if (selectedItem1 != null && html.isNotEmpty()) {
                    b.paymentLegalInfoWebView.settings.javaScriptEnabled = true
                    b.paymentLegalInfoWebView.webChromeClient = WebChromeClient()
                    b.paymentLegalInfoWebView.setBackgroundColor(Color.TRANSPARENT)
                    val encoded = Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING)
                    b.paymentLegalInfoWebView.loadData(
                        encoded,
                        "text/html",
                        "base64"
                    )
                    setVisible(b.paymentLegalInfoWebView, true)
                } else {
                    setVisible(b.paymentLegalInfoWebView, false)
                }
            }

            // Shows every hidden item's button and then hides this prompt, so it acts once per
            // render; radioBtnId was assigned for each item in renderPayments.
            b.otherPaymentMethodTextView.setOnClickListener {
                providers.forEach { item ->
                    if (item.hidden) {
                        setVisible(b.optionGroup.findViewById<RadioButton>(item.radioBtnId!!), true)
                    }
                }
                setVisible(b.otherPaymentMethodTextView, false)
            }
        }
    }

    /**
     * The left drawable becomes the loaded icon and the right drawable a fixed forward arrow; the
     * arrow appears only once the icon finishes loading.
     */
    private class ButtonIconTarget(
        private val button: RadioButton,
        private val sheet: ChangePayMethodBottomSheet
    ) : CustomTarget<Drawable>(100, 100) {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            button.setCompoundDrawablesWithIntrinsicBounds(
                resource,
                null,
                AppCompatResources.getDrawable(sheet.context!!, R.drawable.baseline_arrow_forward_ios_24),
                null
            )
        }

        /**
         * Leaves the button's drawables as they are when Glide clears the request.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            // ignore
        }
    }


    fun setOnClickReadyButtonListener(listener: OnClickReadyButtonListener) {
        readyListener = listener
    }

    /** What my orders call: the ready button's action, the chosen method, and what happens when the sheet closes. */
    fun setOnConfirm(listener: () -> Unit) = setOnClickReadyButtonListener(object : OnClickReadyButtonListener {
        // Wraps the lambda as an OnClickReadyButtonListener, so it replaces any listener set
        // earlier.
        override fun onReady() = listener()
    })

    /**
     * Same value as getSelectedPayment: the item captured by the last hintView tap.
     */
    fun getSelectedItem(): PaymentItem? = getSelectedPayment()

    private var dismissListener: DialogInterface.OnDismissListener? = null

    fun setOnDismiss(listener: DialogInterface.OnDismissListener) {
        dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the fragment's own dismiss handling, for every dismissal path that reaches
        // onDismiss.
        dismissListener?.onDismiss(dialog)
    }

    /**
     * onReady takes no arguments; the receiver reads the choice back through getSelectedPayment or
     * getSelectedItem.
     */
    interface OnClickReadyButtonListener {
        fun onReady()
    }

    companion object {
        /**
         * The list is copied into an ArrayList because putParcelableArrayList requires one, and
         * PaymentItem must be Parcelable to go in the bundle.
         */
        fun newInstance(providersList: List<PaymentItem>, showOtherText: Boolean) =
            ChangePayMethodBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("providers_list", ArrayList(providersList)) // для списка
                    putBoolean("show_other_text", showOtherText)
                }
            }
    }
}
