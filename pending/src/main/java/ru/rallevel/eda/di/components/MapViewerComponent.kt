package ru.rallevel.eda.di.components

import dagger.Subcomponent

import ru.rallevel.eda.di.MapViewerScope
import ru.rallevel.eda.ui.main.mapviewer.MapViewerActivity
import ru.rallevel.eda.ui.main.mapviewer.MapViewerFragment
import ru.rallevel.eda.ui.order.address.AddressFragment

@Subcomponent
@MapViewerScope
interface MapViewerComponent {
    fun injectMapViewerFragment(fragment: MapViewerFragment)
    fun injectMapViewerActivity(activity: MapViewerActivity)
    fun injectAddressFragment(fragment: AddressFragment)
}
