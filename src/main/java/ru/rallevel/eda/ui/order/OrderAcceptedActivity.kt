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

/** "Order accepted" after an online payment ("order_accepted_screen"). */
class OrderAcceptedActivity : BaseActivity() {

    private val navigator: FlowRouter = object : FlowRouter(this, R.id.container) {
        override fun createIntent(flowKey: String, data: Any?): Intent? {
            return FlowIntentFactory.createIntent(this@OrderAcceptedActivity, flowKey, data)
        }
    }

    override fun getLayoutId() = R.layout.activity_frame

    override fun getNavigator(): Navigator = navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.createOrderComponent().inject(this)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            navigator.setLaunchScreen(OrderAcceptedFragment(), null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) EdaApp.DAGGER.clearPaymentAndOrderComponents()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, OrderAcceptedActivity::class.java)
    }
}
