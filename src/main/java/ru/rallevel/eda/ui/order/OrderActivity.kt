package ru.rallevel.eda.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialogs.BaseActivity
import app.navigation.FlowIntentFactory
import app.navigation2.FlowRouter
import com.github.terrakok.cicerone.Navigator
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R

/** The checkout ("order_flow"): hosts OrderFragment; the order component lives until the flow finishes. */
class OrderActivity : BaseActivity() {

    private val navigator: FlowRouter = object : FlowRouter(this, R.id.container) {
        override fun createIntent(flowKey: String, data: Any?): Intent? {
            return FlowIntentFactory.createIntent(this@OrderActivity, flowKey, data)
        }

        // The checkout reads the confirmed phone from the phone confirmation's result (request 101).
        override fun getRequestCode(flowKey: String): Int = if (flowKey == "phone_confirm_flow") 101 else -1
    }

    override fun getLayoutId() = R.layout.activity_frame

    override fun getNavigator(): Navigator = navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.createOrderComponent().inject(this)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            navigator.setLaunchScreen(OrderFragment(), null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The phone confirmation's result goes to the checkout screen.
        supportFragmentManager.findFragmentById(R.id.container)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) EdaApp.DAGGER.clearOrderComponent()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, OrderActivity::class.java)
    }
}
