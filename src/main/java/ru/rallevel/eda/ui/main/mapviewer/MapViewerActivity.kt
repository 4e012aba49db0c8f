package ru.rallevel.eda.ui.main.mapviewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialogs.BaseActivity
import app.navigation.FlowIntentFactory
import app.navigation2.FlowRouter
import com.github.terrakok.cicerone.Navigator
import com.google.gson.Gson
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.AddressData

/**
 * Hosts the map ("map_viewer_screen"): a new address, or the one passed in. The map viewer
 * component gets the address as JSON ("null" without one), and lives until the activity finishes.
 */
class MapViewerActivity : BaseActivity() {

    private val navigator: FlowRouter = object : FlowRouter(this, R.id.container) {
        override fun createIntent(flowKey: String, data: Any?): Intent? {
            return FlowIntentFactory.createIntent(this@MapViewerActivity, flowKey, data)
        }
    }

    override fun getLayoutId() = R.layout.activity_frame

    override fun getNavigator(): Navigator = navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.createMapViewerComponent(intent.getStringExtra(EXTRA_ADDRESS) ?: "null").inject(this)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            navigator.setLaunchScreen(MapViewerFragment(), null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) EdaApp.DAGGER.clearMapViewerComponent()
    }

    companion object {
        private const val EXTRA_ADDRESS = "mva_address"

        fun createIntent(context: Context, addressData: AddressData?): Intent =
            Intent(context, MapViewerActivity::class.java).putExtra(EXTRA_ADDRESS, Gson().toJson(addressData))
    }
}
