package ru.rallevel.eda.ui.main.mapviewer

import android.os.Bundle
import android.view.View
import app.binding2.MapScreenBinding
import app.dialogs.BaseFragment
import app.mapper.setVisible
import app.mapper.showToast
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.osmdroid.events.DelayedMapListener
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.util.GeoPoint
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.presentation.main.map.MapViewerPresenter
import ru.rallevel.eda.presentation.main.map.MapViewerView
import viewbinding.FragmentViewBindingDelegate

/**
 * Picks an address on the map: the pin stays in the middle, moving the map asks the presenter
 * for the address under it, the bottom panel saves it (or deletes the address being edited), and
 * the address line opens the search by street.
 */
class MapViewerFragment : BaseFragment(), MapViewerView {

    @InjectPresenter
    lateinit var presenter: MapViewerPresenter

    @ProvidePresenter
    fun providePresenter(): MapViewerPresenter = presenter

    override val layoutRes: Int get() = R.layout.map_screen

    private val binding by FragmentViewBindingDelegate(this, MapScreenBinding::class)

    /** The address being edited (passed in), if any. */
    private var editedAddress: Address? = null

    /** The address under the pin. */
    private var pinnedAddress: Address? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.mapViewerComponent?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow)
        binding.toolbar.setNavigationOnClickListener { presenter.goBack() }
        binding.zoomInButton.setOnClickListener { binding.mapView.zoomInStep() }
        binding.zoomOutButton.setOnClickListener { binding.mapView.zoomOutStep() }
        binding.locateButton.setOnClickListener { presenter.detectCurrentLocation() }
        binding.addressLayout.setOnClickListener { pinnedAddress?.let { presenter.navigateToAddress(it) } }
        binding.bottomLayout.setOnClickListener { saveAddress() }
        binding.detailsLayout.setOnClickListener { presenter.deleteAddress(editedAddress) }
        binding.mapView.addMapListener(DelayedMapListener(object : MapListener {
            override fun onScroll(event: ScrollEvent?): Boolean {
                if (this@MapViewerFragment.view == null) return false // the map has closed before it stopped
                presenter.onGeoPointSelected(binding.mapView.mapCenter as GeoPoint)
                return true
            }

            override fun onZoom(event: ZoomEvent?): Boolean = false
        }, MAP_IDLE_MS))
    }

    private fun saveAddress() {
        val address = pinnedAddress ?: return
        // Once saved, the presenter leaves the map itself (after a moment)
        val (saved, message) = presenter.saveAddress(address, editedAddress)
        if (!saved) requireContext().showToast(message)
    }

    override fun onBackRequested() {
        presenter.goBack()
    }

    override fun showSuggestedAddress(address: String, latitude: Double, longitude: Double) {
        pinnedAddress = Address(streetHouse = address, lat = latitude, lon = longitude)
        binding.addressField.text = address
    }

    override fun showProgress(show: Boolean) {
        binding.loadingAnimation.setVisible(show)
    }

    override fun setTitle(title: String) {
        binding.toolbar.title = title
    }

    override fun showPoint(
        geoPoint: GeoPoint,
        address: Address?,
        isManualInputAddress: Boolean,
        anim: Boolean,
        zoom: Int?,
        isGpsLocation: Boolean
    ) {
        if (address != null) {
            if (!isGpsLocation && editedAddress == null && !isManualInputAddress) editedAddress = address
            pinnedAddress = address
            binding.addressField.text = address.streetHouse
        }
        binding.detailsLayout.setVisible(editedAddress != null)
        zoom?.let { binding.mapView.controller.setZoom(it.toDouble()) }
        if (anim) binding.mapView.controller.animateTo(geoPoint) else binding.mapView.controller.setCenter(geoPoint)
    }

    override fun showLocationProvidersDisabled() {
        binding.permissionSheet.setVisible(true)
    }

    companion object {
        private const val MAP_IDLE_MS = 500L
    }
}
