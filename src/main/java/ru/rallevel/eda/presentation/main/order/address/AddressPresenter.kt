/*
 * Finds and saves a delivery address. Text goes to the location interactor for suggestions, and
 * the results come back on the main scheduler. They are either shown as a list or, for
 * searchFirstAddress, the first one is saved at once. Any path that saves an address, or confirms
 * with or without one, then goes back through the router. Suggestion errors are dropped without
 * feedback.
 */
package ru.rallevel.eda.presentation.main.order.address

import P6.LocationInteractor

import app.profile.MapInteractor

import io.reactivex.disposables.Disposable

import moxy.InjectViewState

import app.navigation2.Router

import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.presentation.global.BasePresenter

@InjectViewState
class AddressPresenter(
    private val locationInteractor: LocationInteractor,
    private val mapInteractor: MapInteractor,
    private val router: Router,
    private val schedulers: SchedulersProvider
) : BasePresenter<AddressView>() {

    /**
     * Holds only the live searchAddresses request. It is not registered with addDisposable, so
     * onDestroy disposes it here.
     */
    private var subscription: Disposable? = null

    fun searchAddresses(streetHouse: String){
        // Cancels the previous query before starting a new one, so a slow earlier result cannot
        // overwrite the suggestions for newer text.
        subscription?.dispose()
        subscription = locationInteractor.suggestAddresses(streetHouse)
        .observeOn(schedulers.mainScheduler())
        .subscribe ({
            if(it != null){
                // Each item becomes an Address that uses addressName, or name when addressName is
                // null. A missing point leaves both lat and lon null.
                viewState.showSuggestions(it.items.map {
                    val address = it.addressName ?: it.name
                    return@map Address(streetHouse = address, lat = it.point?.lat, lon = it.point?.lon)
                })
            }
        },{
            // suggestion errors are ignored
        })
    }

    fun searchFirstAddress(streetHouse: String) {
        val disposable = locationInteractor.suggestAddresses(streetHouse)
            .observeOn(schedulers.mainScheduler())
            .subscribe ({
                // A null result or an empty list saves nothing and stays on the screen, and an
                // error does the same.
                if(it != null && it.items.isNotEmpty()){
                    mapInteractor.saveAddress(Address(
                        streetHouse = it.items[0].addressName ?: it.items[0].name,
                        lon = it.items[0].point?.lon,
                        lat = it.items[0].point?.lat
                    ))
                    router.goBack()
                }
            },{
                // suggestion errors are ignored
            })
        // Each call adds its own subscription. Unlike searchAddresses, it does not cancel an
        // earlier in-flight search.
        addDisposable(disposable)
    }

    fun saveAddress(address: Address) {
        mapInteractor.saveAddress(address)
        router.goBack()
    }

    /**
     * A null address still goes back, but it leaves the saved address unchanged.
     */
    fun confirmAddress(address: Address?) {
        if (address != null) {
            mapInteractor.saveAddress(address)
        }
        router.goBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
    }

}
