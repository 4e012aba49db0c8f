/*
 * Presenter for a list of saved addresses. Each attachView reloads the addresses from the
 * interactor into the view state. The add action and a tapped address both open the same map
 * viewer route.
 */
package ru.rallevel.eda.presentation.main.profile.addresses

import P6.LocationInteractor
import moxy.InjectViewState
import app.navigation2.Router
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.entity.AddressData
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter

@InjectViewState
class MyAddressesPresenter(
        private val router: Router,
        private val analyticsManager: AnalyticsManager,
        private val interactor: LocationInteractor
) : BasePresenter<MyAddressesView>() {

    override fun attachView(view: MyAddressesView?) {
        super.attachView(view)
        viewState.showAddresses(interactor.getAddresses())
    }

    fun openAddAddressScreen() {
        analyticsManager.reportEvent("clickAddNewAddress")
        router.navigateTo("map_viewer_screen")
    }

    fun openAddressOnMap(address: Address) {
        // Unlike the add action, this passes the address as an AddressData argument and reports no
        // analytics event.
        router.navigateTo("map_viewer_screen", AddressData(address))
    }

    fun goBack() {
        router.exit()
    }
}
