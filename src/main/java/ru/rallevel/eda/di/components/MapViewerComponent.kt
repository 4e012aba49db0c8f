/*
 * Child graph for the map viewer activity and fragment, also used by the order AddressFragment.
 * These three share @MapViewerScope objects when they are injected from one instance.
 */
package ru.rallevel.eda.di.components

import dagger.Subcomponent

import ru.rallevel.eda.di.MapViewerScope
import ru.rallevel.eda.ui.main.mapviewer.MapViewerActivity
import ru.rallevel.eda.ui.main.mapviewer.MapViewerFragment
import ru.rallevel.eda.ui.order.address.AddressFragment

@Subcomponent
@MapViewerScope
interface MapViewerComponent {
    fun inject(fragment: MapViewerFragment)
    fun inject(activity: MapViewerActivity)
    fun inject(fragment: AddressFragment)
}
