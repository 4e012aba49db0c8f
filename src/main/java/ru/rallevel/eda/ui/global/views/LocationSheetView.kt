/*
 * Drives a location bottom sheet. The view inflates its layout into itself, wraps the swipe-down
 * content in a BottomSheetBehavior and dims the screen with a backdrop while the sheet is
 * expanded. Callers register one listener per slot, then switch layouts with setType or
 * setAddressText, which show or hide the toolbar, address, choice and button groups and restyle
 * the address text. Clicks on the inflated views go through lambdas to private handlers, which
 * either forward to the registered listeners or hide the sheet. Every hide, whether requested or
 * caused by the sheet collapsing, ends in the close listener.
 */
package ru.rallevel.eda.ui.global.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.binding2.DashboardScreenBinding
import app.mapper.visible
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.BottomSheetType

class LocationSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    View.OnClickListener {

    fun interface OnOpenMapListener {
        fun onOpenMap()
    }

    fun interface OnCloseListener {
        fun onClose()
    }

    fun interface OnCurrentPositionListener {
        fun onCurrentPositionRequested()
    }

    fun interface OnSetAddressListener {
        fun onSetAddress()
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout. Every later field and call reads views through this binding, so it must be
     * initialised before bottomSheetBehavior.
     */
    private val binding: DashboardScreenBinding =
        DashboardScreenBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each listener slot holds at most one listener, and a setter replaces the previous one.
     * Clicks that happen before a slot is filled do nothing.
     */
    private var openMapListener: OnOpenMapListener? = null
    /**
     * Read only by onClick, where it takes precedence over openMapListener for the add-address
     * button.
     */
    private var actionListener: OnOpenMapListener? = null
    private var setAddressListener: OnSetAddressListener? = null
    private var currentPositionListener: OnCurrentPositionListener? = null
    private var closeListener: OnCloseListener? = null

    /**
     * contentSwipedown must carry a BottomSheetBehavior in its layout params;
     * BottomSheetBehavior.from throws otherwise, so construction fails.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<*> =
        BottomSheetBehavior.from(binding.contentSwipedown)

    init {
        setOnClickListeners()

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A drag down to the collapsed state becomes a full hide, so the backdrop goes
                // away and the close listener fires. This does not loop, because the HIDDEN state
                // that follows fails this check.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    setSheetVisible(false)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun setOnClickListeners() {
        binding.icon.setOnClickListener { view: View ->
            onBackgroundClick(this, view)
        }
        binding.filterSheetBg.setOnClickListener { view: View ->
            onCancelClick(this, view)
        }
        // The backdrop starts hidden, and only setSheetVisible(true) shows it.
        binding.filterSheetBg.visible = false
        binding.layoutMapLink.setOnClickListener { view: View ->
            onMapLinkClick(this, view)
        }
        binding.addAddressButton.setOnClickListener { view: View ->
            onAddAddressClick(this, view)
        }
        binding.currentPositionLayout.setOnClickListener { view: View ->
            onCurrentPositionClick(this, view)
        }
        binding.tvGpsAddress.setOnClickListener { view: View ->
            onGpsAddressClick(this, view)
        }
        binding.tvIWantHere.setOnClickListener { view: View ->
            onSetAddressClick(this, view)
        }
    }

    /**
     * Called from setAdapter, so every new adapter gets a fresh layout manager.
     */
    private fun setLayoutManager() {
        binding.recyclerView.layoutManager =
            object : LinearLayoutManager(context) {
                override fun scrollVerticallyBy(
                    dy: Int,
                    recycler: RecyclerView.Recycler?,
                    state: RecyclerView.State?
                ): Int {
                    return super.scrollVerticallyBy(dy, recycler, state)
                }

                override fun canScrollVertically(): Boolean {
                    return true
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }

                // Any orientation passed in, including the one from the LinearLayoutManager
                // constructor, is replaced by VERTICAL, so the list stays vertical.
                override fun setOrientation(orientation: Int) {
                    super.setOrientation(VERTICAL)
                }
            }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v) {
            binding.addAddressButton -> (actionListener ?: openMapListener)?.onOpenMap()
            binding.layoutMapLink -> openMapListener?.onOpenMap()
            binding.currentPositionLayout -> currentPositionListener?.onCurrentPositionRequested()
            binding.contentSwipedown -> closeListener?.onClose()
        }
    }

    fun setSheetVisible(show: Boolean) {
        if (show) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The dimmed backdrop also catches taps, which hide the sheet through onCancelClick.
            binding.filterSheetBg.setBackgroundColor(resources.getColor(R.color.main_dark_30))
            binding.filterSheetBg.visible = true
            return
        }

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.filterSheetBg.visible = false

        // Runs on every hide path: the collapse callback, the icon click and the backdrop click.
        closeListener?.onClose()
    }

    fun setCurrentPositionVisible(show: Boolean) {
        binding.currentPositionLayout.visible = show
    }

    /**
     * isDescription picks the target: true writes the large GPS address line, false writes the
     * smaller textView2 line. Example: setAddressText("", true) switches to the ADDRESS_ERROR
     * layout, while setAddressText("", false) shows the from-map prompt.
     */
    fun setAddressText(address: String, isDescription: Boolean) {
        if (isDescription) {
            if (address.isEmpty()) {
                setType(BottomSheetType.ADDRESS_ERROR)
                return
            }
            // A non-empty address is wrapped in the decorated GPS string at 24sp bold, and the GPS
            // button group is shown.
            setGpsAddressText(context.getString(R.string.location_address_gps_decorated, address), 24, true)
            binding.getGpsButtonLayout.visible = true
            return
        }
        if (address.isEmpty()) {
            binding.textView2.text = context.getString(R.string.location_address_from_map)
        } else {
            binding.textView2.text = context.getString(R.string.location_address_selected, address)
        }
    }

    /**
     * Each branch sets only the views it names, so views a branch leaves alone keep whatever an
     * earlier type set. Types without a branch change nothing.
     */
    fun setType(type: BottomSheetType) {
        when (type) {
            BottomSheetType.CHOICE_LOCATION_ADDRESS -> {
                setToolbarTitle(true, context.getString(R.string.location_choose_current_area), Gravity.CENTER)
                setToolbarDescription(false, "", 14, false)
                binding.addAddressButton.visible = false
                binding.choiceLayout.visible = true
                binding.getGpsButtonLayout.visible = false
                // Only this type hides the GPS address line; the other types show it again through
                // setGpsAddressText or setAddressText.
                binding.gpsLocationAddress.visible = false
            }
            BottomSheetType.ADDRESS_ERROR -> {
                // The title is hidden, and the error text replaces the address line at 20sp
                // regular. The add-address button is shown in its place.
                binding.toolbarTitle.visible = false
                setGpsAddressText(context.getString(R.string.sheet_address_error), 20, false)
                binding.addAddressButton.visible = true
                binding.choiceLayout.visible = false
                binding.getGpsButtonLayout.visible = false
            }
            BottomSheetType.EMPTY_LOCATION_ADDRESS -> {
                binding.toolbarTitle.visible = false
                setGpsAddressText(context.getString(R.string.location_you), 24, true)
                setToolbarDescription(true, context.getString(R.string.location_you_description), 14, false)
                binding.addAddressButton.visible = true
                binding.choiceLayout.visible = false
                binding.getGpsButtonLayout.visible = false
            }
            BottomSheetType.GET_GPS_LOCATION_ADDRESS -> {
                binding.toolbarTitle.visible = true
                binding.toolbarTitleDescription.visible = false
                binding.addAddressButton.visible = false
                binding.choiceLayout.visible = false
                binding.getGpsButtonLayout.visible = true
                // The placeholder is non-empty, so setAddressText takes the decorated path and
                // shows the GPS line rather than the error layout.
                setAddressText("...", true)
            }
            else -> {}
        }
    }

    /**
     * textSize is in sp, as the TextView setter uses.
     */
    private fun setGpsAddressText(text: String, size: Int, isBold: Boolean) {
        binding.gpsLocationAddress.textSize = size.toFloat()
        if (isBold) {
            binding.gpsLocationAddress.setTypeface(binding.gpsLocationAddress.typeface, Typeface.BOLD)
        } else {
            // Typeface.create derives a regular face from the current one, so text made bold by an
            // earlier call is shown normal again.
            binding.gpsLocationAddress.setTypeface(Typeface.create(binding.gpsLocationAddress.typeface, Typeface.NORMAL))
        }
        binding.gpsLocationAddress.text = text
        binding.gpsLocationAddress.visible = true
    }

    private fun setToolbarDescription(show: Boolean, text: String, size: Int, bold: Boolean) {
        binding.toolbarTitleDescription.visible = show
        binding.toolbarTitleDescription.text = text
        binding.toolbarTitleDescription.textSize = size.toFloat()
    }

    private fun setToolbarTitle(show: Boolean, text: String, gravity: Int) {
        binding.toolbarTitle.visible = show
        binding.toolbarTitle.text = text
        binding.toolbarTitle.gravity = gravity
    }

    /**
     * Shares openMapListener with the map link and the GPS address text.
     */
    private fun onAddAddressClick(locationSheetView: LocationSheetView, view: View) {
        openMapListener?.onOpenMap()
    }

    /**
     * Bound to binding.icon. Like the backdrop click, it hides the sheet and so reaches the close
     * listener.
     */
    private fun onBackgroundClick(locationSheetView: LocationSheetView, view: View) {
        setSheetVisible(false)
    }

    private fun onCancelClick(locationSheetView: LocationSheetView, view: View) {
        setSheetVisible(false)
    }

    private fun onCurrentPositionClick(locationSheetView: LocationSheetView, view: View) {
        currentPositionListener?.onCurrentPositionRequested()
    }

    private fun onGpsAddressClick(locationSheetView: LocationSheetView, view: View) {
        openMapListener?.onOpenMap()
    }

    private fun onMapLinkClick(locationSheetView: LocationSheetView, view: View) {
        openMapListener?.onOpenMap()
    }

    private fun onSetAddressClick(locationSheetView: LocationSheetView, view: View) {
        setAddressListener?.onSetAddress()
    }

    fun setOnCloseListener(onCloseListener: OnCloseListener) {
        closeListener = onCloseListener
    }

    fun setOnCurrentPositionListener(onCurrentPositionListener: OnCurrentPositionListener) {
        currentPositionListener = onCurrentPositionListener
    }

    /** Whether the current-position row may be offered (location permission granted and GPS on). */
    fun setGpsAvailable(available: Boolean) = setCurrentPositionVisible(available)

    /**
     * Alias of setOnCurrentPositionListener. Both fill the same slot, so whichever is called last
     * wins.
     */
    fun setOnFindLocationListener(onFindLocationListener: OnCurrentPositionListener) = setOnCurrentPositionListener(onFindLocationListener)

    /**
     * Alias of setAddressText.
     */
    fun showCurrentAddress(address: String, isDescription: Boolean) = setAddressText(address, isDescription)

    /** The add-address button's listener; without one the button opens the map like the map link. */
    fun setOnActionListener(onActionListener: OnOpenMapListener) {
        actionListener = onActionListener
    }

    fun setOnOpenMapListener(onClickOpenMapListener: OnOpenMapListener) {
        openMapListener = onClickOpenMapListener
    }

    fun setOnSetAddressListener(onSetAddressListener: OnSetAddressListener) {
        setAddressListener = onSetAddressListener
    }

    /**
     * Inserts the street into a fixed question shown in the description at 20sp. This replaces any
     * earlier description text and makes the description visible.
     */
    fun setFirstStreetAddress(street: String) {
        setToolbarDescription(true, "Закажете на улице $street?", 20, false)
    }

    /**
     * Sets the adapter first, then a new vertical layout manager, then shows the list; each call
     * replaces both the adapter and the manager.
     */
    fun setAdapter(fragmentAdapter: ListDelegationAdapter<*>) {
        binding.recyclerView.adapter = fragmentAdapter
        setLayoutManager()
        binding.recyclerView.visible = true
    }
}
