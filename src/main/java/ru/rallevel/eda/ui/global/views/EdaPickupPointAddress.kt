/*
 * Shows one pickup point's address in a text row. Tapping the row opens a dialog that lists the
 * stored addresses, and the chosen position goes to the registered listener. setAddressText stores
 * the list the dialog uses, and setOnActionListener must be called before the row responds to
 * taps.
 */
package ru.rallevel.eda.ui.global.views

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.binding2.TextRowBinding
import app.mapper.getAddresses
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.PickupPoint

class EdaPickupPointAddress @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    var binding: TextRowBinding

    private var actionClickListener: OnActionClickListener? = null
    private var pickupPoints: List<PickupPoint>? = null

    init {
        binding = TextRowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun showAddressPicker(address: EdaPickupPointAddress) {
       AlertDialog.Builder(address.context)
           .setTitle(R.string.lbl_choose_address)
           .setItems(address.pickupPoints?.getAddresses()) { di: DialogInterface, i: Int ->
               onAddressSelected(address, di, i)
           }.create().show()
    }

    /**
     * i is the position of the tapped dialog item; the listener gets it before the dialog is
     * dismissed.
     */
    private fun onAddressSelected(address: EdaPickupPointAddress, di: DialogInterface, i: Int) {
        address.actionClickListener?.onActionClick(i)
        di.dismiss()
    }

    fun setAddressText(pickupPoints: List<PickupPoint>?) {
        this.pickupPoints = pickupPoints
        // A null or empty list keeps whatever address text was showing, though the stored list is
        // still replaced.
        if (!pickupPoints.isNullOrEmpty()) {
            val bind = binding
            // The selected pickup point's address, or the first one's when none is selected
            bind.buttonDetailsTxt.text = if (pickupPoints.firstOrNull { it.selected } != null) {
                pickupPoints.firstOrNull { it.selected }!!.address
            } else {
                pickupPoints[0].address
            }
        }
    }

    interface OnActionClickListener {
        fun onActionClick(number: Int)
    }

    fun setOnActionListener(actionListener: OnActionClickListener) {
        this.actionClickListener = actionListener
        val bind = binding
        // Until this runs the address text has no click handler, so the picker never opens.
        bind.buttonDetailsTxt.setOnClickListener {
            showAddressPicker(this)
        }
    }

}
