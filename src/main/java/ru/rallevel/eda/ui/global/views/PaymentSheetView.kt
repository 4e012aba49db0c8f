/*
 * Hosts a bottom sheet that can act as a payment-method list, a payment-method picker with a Ready
 * button, or a blocking order-error notice. setType stores the current BottomSheetType and sets up
 * the toolbar, list, picker and button for it. updateSheetState then expands or hides the sheet
 * based on that stored type, so it does nothing until setType has been called. Taps on close, back
 * and the dimmed background, and the sheet collapsing, all call updateSheetState(false), so every
 * dismissal follows the same per-type rules.
 */
package ru.rallevel.eda.ui.global.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.binding2.OrderDetailsBinding2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.mapper.getColorCompat
import app.mapper.setVisible
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.BottomSheetType
import ru.rallevel.eda.entity.PaymentItem

class PaymentSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {

    interface OnClickButtonListener {
        fun onButtonClick()
    }

    interface OnClickOpenWebViewListener

    private val binding = OrderDetailsBinding2.inflate(LayoutInflater.from(context), this, true)
    /**
     * BottomSheetBehavior.from throws IllegalArgumentException unless headerLayout is a direct
     * child of a CoordinatorLayout and has a BottomSheetBehavior in its layout params.
     */
    private val behavior: BottomSheetBehavior<out View> = BottomSheetBehavior.from(binding.headerLayout)
    private var type: BottomSheetType? = null
    /**
     * Assigned only in onReadyClick. It holds the PaymentItem whose name equals the checked radio
     * button's label, or null when no item matches.
     */
    var selectedRadioButton: PaymentItem? = null
        private set
    val modalUrl = ""
    private var onClickButtonListener: OnClickButtonListener? = null
    private var items: List<PaymentItem>? = null
    /**
     * Only setType writes this, and it is true only while the type is ORDER_ERROR. The drag
     * handler below reads it.
     */
    private var errorShown: Boolean = false

    init {
        binding.closeSheet.setOnClickListener { closeViewSheet(it) }
        binding.backSheet.setOnClickListener { onBackClick(it) }
        binding.filterSheetBg.setOnClickListener { onFilterClick(it) }
        binding.filterSheetBg.setVisible(false)
        binding.readyButton.setOnClickListener { onReadyClick(it) }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A collapse is handled like a tap on close. For ORDER_ERROR this expands the
                // sheet again, and for the picker it switches to the error content.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    updateSheetState(false)
                }
                // While the error is shown the sheet must not be dragged away
                if (errorShown && newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })
    }

    private fun setupRecyclerView() {
        // Installed by setupRecyclerView, which only setAdapter calls.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = true
            override fun canScrollHorizontally(): Boolean = false
            // The requested orientation is ignored and VERTICAL is always passed on, so the list
            // cannot be switched to horizontal.
            override fun setOrientation(orientation: Int) {
                super.setOrientation(VERTICAL)
            }
        }
    }

    private fun closeViewSheet(v: View) {
        updateSheetState(false)
    }

    private fun onBackClick(v: View) {
        updateSheetState(false)
    }

    private fun onFilterClick(v: View) {
        updateSheetState(false)
    }

    private fun onReadyClick(v: View) {
        // Only the picker type reacts to Ready; for any other type the tap does nothing.
        if (type == BottomSheetType.METHOD_PAYMENT_FOR_ORDER_INFO) {
            val radioButton = binding.paymentMethodRadioGroup
                .findViewById<RadioButton>(binding.paymentMethodRadioGroup.checkedRadioButtonId) ?: return
            // Matching uses the button's visible label. The first item with that name wins, and if
            // no name matches, the selection becomes null while the listener is still called.
            selectedRadioButton = this@PaymentSheetView.items?.firstOrNull { it.name == radioButton.text.toString() }
            onClickButtonListener?.onButtonClick()
        }
    }

    private fun setReadyButton(visible: Boolean, title: String) {
        binding.readyButton.setVisible(visible)
        binding.readyButton.text = title
    }


    private fun setPaymentMethodVisible(isVisible: Boolean) {
        binding.paymentMethodLayout.setVisible(isVisible)
    }

    private fun setCloseVisible(isVisible: Boolean) {
        binding.closeSheet.setVisible(isVisible)
    }

    private fun setBackVisible(isVisible: Boolean) {
        binding.backSheet.setVisible(isVisible)
    }

    private fun setToolbarTitle(isVisible: Boolean, title: String, colorId: Int) {
        binding.toolbarTitle.setVisible(isVisible)
        binding.toolbarTitle.text = title
        binding.toolbarTitle.setTextColor(context.getColorCompat(colorId))
    }

    private fun setToolbarDescription(isVisible: Boolean, title: String) {
        binding.toolbarTitleDescription.setVisible(isVisible)
        binding.toolbarTitleDescription.text = title
        binding.toolbarTitleDescription.gravity = Gravity.CENTER
    }

    /**
     * Showing the sheet also shows the dimmed background; hiding it removes both.
     */
    private fun setSheetVisible(showSheet: Boolean) {
        if (showSheet) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            binding.filterSheetBg.setBackgroundColor(resources.getColor(R.color.black_transparent))
            binding.filterSheetBg.setVisible(true)
        } else {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
            binding.filterSheetBg.setVisible(false)
        }
    }

    /**
     * The stored type decides how visible is applied. ORDER_ERROR ignores it and always expands,
     * while METHOD_PAYMENT follows it. METHOD_PAYMENT_FOR_ORDER_INFO expands on true and on false
     * switches to the error content. A null or other type does nothing.
     */
    fun updateSheetState(visible: Boolean) {
        when (type) {
            BottomSheetType.ORDER_ERROR -> setSheetVisible(true)
            BottomSheetType.METHOD_PAYMENT -> setSheetVisible(visible)
            BottomSheetType.METHOD_PAYMENT_FOR_ORDER_INFO -> {
                if (visible) {
                    setSheetVisible(true)
                } else {
                    // Only the content changes here; the sheet keeps its current expanded or
                    // hidden state.
                    setType(BottomSheetType.ORDER_ERROR)

                }
            }
            else -> {}
        }
    }

    /**
     * The layout manager is set after the adapter, on every call.
     */
    fun setAdapter(fragmentAdapter: ListDelegationAdapter<*>) {
        binding.recyclerView.adapter = fragmentAdapter
        setupRecyclerView()
    }

    /**
     * errorShown is cleared before the branches run, so only ORDER_ERROR leaves it set. Each
     * branch touches only the views it names, and the rest keep what the previous type set. For
     * example, METHOD_PAYMENT leaves the back button, Ready button, list and picker as they were.
     */
    fun setType(type: BottomSheetType) {
        this.type = type
        errorShown = false
        when (type) {
            BottomSheetType.METHOD_PAYMENT -> {
                setCloseVisible(true)
                setToolbarTitle(true, context.getString(R.string.choose_payment_method_sheet_title), R.color.black)
                setToolbarDescription(false, "")
                binding.line.setVisible(false)
            }
            BottomSheetType.ORDER_ERROR -> {
                errorShown = true
                setCloseVisible(false)
                setBackVisible(false)
                setToolbarTitle(true, context.getString(R.string.bottom_order_summary_not_available), R.color.text_red)
                setToolbarDescription(true, context.getString(R.string.bottom_order_summary_error))
                setReadyButton(false, context.getString(R.string.how_pay_submit))
                binding.line.setVisible(true)
                // The error state shows the list and hides the picker; the picker type below does
                // the reverse.
                binding.recyclerView.setVisible(true)
                setPaymentMethodVisible(false)

            }
            BottomSheetType.METHOD_PAYMENT_FOR_ORDER_INFO -> {
                setCloseVisible(true)
                setBackVisible(true)
                binding.line.setVisible(false)
                setToolbarTitle(true, context.getString(R.string.choose_payment_method_sheet_title), R.color.black)
                setToolbarDescription(false, "")
                binding.paymentMethodRadioGroup.setVisible(true)
                binding.recyclerView.setVisible(false)
                setReadyButton(true, context.getString(R.string.how_pay_submit))
                setPaymentMethodVisible(true)
            }
            else -> {}
        }
    }


    override fun onClick(v: View) {

    }
}
