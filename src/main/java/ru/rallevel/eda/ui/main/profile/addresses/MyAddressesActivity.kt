package ru.rallevel.eda.ui.main.profile.addresses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialogs.BaseActivity
import app.navigation.FlowIntentFactory
import app.navigation2.FlowRouter
import com.github.terrakok.cicerone.Navigator
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R

/** Hosts the saved-address list ("my_addresses_screen"). */
class MyAddressesActivity : BaseActivity() {

    private val navigator: FlowRouter = object : FlowRouter(this, R.id.container) {
        override fun createIntent(flowKey: String, data: Any?): Intent? {
            return FlowIntentFactory.createIntent(this@MyAddressesActivity, flowKey, data)
        }
    }

    override fun getLayoutId() = R.layout.activity_frame

    override fun getNavigator(): Navigator = navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            navigator.setLaunchScreen(MyAddressesFragment(), null)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, MyAddressesActivity::class.java)
    }
}
