/*
 * Declares the commands MapViewerPresenter sends to the map screen. Under AddToEndSingleStrategy,
 * a new call of a command replaces its earlier queued call, so a view that attaches again sees
 * only the latest state of each command.
 */
package ru.rallevel.eda.presentation.main.map

import org.osmdroid.util.GeoPoint
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.rallevel.eda.entity.Address

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface MapViewerView : MvpView {

    fun showSuggestedAddress(address: String, latitude: Double, longitude: Double)

    fun showProgress(show: Boolean)

    fun setTitle(title: String)

    /**
     * The presenter always passes zoom 16. Only the passed-address branch sets isGpsLocation, so
     * other callers get the default false.
     */
    fun showPoint(
        geoPoint: GeoPoint,
        address: Address?,
        isManualInputAddress: Boolean,
        anim: Boolean,
        zoom: Int? = null,
        isGpsLocation: Boolean = false
    )

    fun showLocationProvidersDisabled()
}
