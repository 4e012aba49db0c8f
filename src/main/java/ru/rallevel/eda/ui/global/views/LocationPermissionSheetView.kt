/*
 * Shows a bottom sheet that asks the user to open settings to grant location permission, over a
 * dimmed background. setSheetVisible moves the sheet's BottomSheetBehavior between expanded and
 * hidden and shows or hides the background with it. The close icon, a tap on the background and a
 * collapse by the user all end in the hidden state. Clicks are passed on to two optional
 * listeners, one for closing and one for opening settings, which the host sets after construction.
 */
package ru.rallevel.eda.ui.global.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.DetailScreenBinding2
import app.mapper.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.rallevel.eda.R

class LocationPermissionSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    View.OnClickListener{

    private val binding: DetailScreenBinding2

    private val bottomSheetBehavior : BottomSheetBehavior<View>

    private var closeListener: OnClickCloseListener? = null
    private var openSettingsListener: OnClickOpenSettingsListener? = null

    init {
        binding = DetailScreenBinding2.inflate(LayoutInflater.from(context), this, true)
        // BottomSheetBehavior.from throws if the layout params of contentPanel carry no
        // BottomSheetBehavior, so the layout must place it in a CoordinatorLayout with that
        // behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.contentPanel)
        binding.image.setOnClickListener { onCloseClicked(this) }
        binding.filterSheetBg.setOnClickListener { onBackgroundClicked(this) }

        // The view starts without the dim background; it appears only through
        // setSheetVisible(true).
        binding.filterSheetBg.setVisible(false)

        binding.toolbarTitle.setVisible(true)
        binding.toolbarTitle.text = context.getString(R.string.goto_settings_for_request_location_permission)

        binding.toolbarTitleDescription.setVisible(true)
        binding.toolbarTitleDescription.text = context.getString(R.string.settings)

        binding.title.setOnClickListener { onOpenSettingsClicked(this) }

        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                // A collapsed sheet is hidden completely together with its background
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // setSheetVisible(false) moves the state to STATE_HIDDEN, which does not match
                    // this check again, so the callback does not loop.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) setSheetVisible(false)
                }
            }
        )
    }

    private fun onCloseClicked(view: LocationPermissionSheetView) {
        view.setSheetVisible(false)
        view.closeListener?.onClose()
    }

    /**
     * Behaves exactly like the close icon: the sheet is hidden first, then the close listener is
     * told.
     */
    private fun onBackgroundClicked(view: LocationPermissionSheetView) {
        view.setSheetVisible(false)
        view.closeListener?.onClose()
    }

    private fun onOpenSettingsClicked(view: LocationPermissionSheetView) {
        view.openSettingsListener?.onOpenSettings()
    }

    fun setSheetVisible(visible: Boolean) {
        if (visible) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            binding.filterSheetBg.setBackgroundColor(resources.getColor(R.color.dim_60))
            binding.filterSheetBg.setVisible(true)
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            binding.filterSheetBg.setVisible(false)
        }
    }

    /**
     * Matches the clicked view against the bound views and only calls the listeners; unlike the
     * click lambdas set in init, it does not hide the sheet.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when {
                v == binding.title -> openSettingsListener?.onOpenSettings()
                v == binding.image -> closeListener?.onClose()
                v == binding.filterSheetBg -> closeListener?.onClose()
            }
        }
    }

    fun setOnClickCloseListener(listener: OnClickCloseListener) {
        closeListener = listener
    }

    fun setOnClickOpenSettingsListener(listener: OnClickOpenSettingsListener) {
        openSettingsListener = listener
    }

    fun interface OnClickCloseListener {
        fun onClose()
    }

    fun interface OnClickOpenSettingsListener {
        fun onOpenSettings()
    }
}
