package ru.rallevel.eda.ui.main.mapviewer

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.main.map.MapViewerPresenter

class `MapViewerFragment$$PresentersBinder` : PresenterBinder<MapViewerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MapViewerFragment>> {
        val presenters = ArrayList<PresenterField<in MapViewerFragment>>(1)
        presenters.add(MapViewerPresenterField())
        return presenters
    }

    inner class MapViewerPresenterField : PresenterField<MapViewerFragment>("presenter", null, MapViewerPresenter::class.java) {
        override fun bind(target: MapViewerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MapViewerPresenter
        }

        override fun providePresenter(delegated: MapViewerFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
