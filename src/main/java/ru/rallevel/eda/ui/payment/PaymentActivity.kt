package ru.rallevel.eda.ui.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialogs.BaseActivity
import app.navigation.FlowIntentFactory
import app.navigation2.FlowRouter
import com.github.terrakok.cicerone.Navigator
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R

/** Online payment of an order ("payment_screen"): the payment page's URL and the order id. */
class PaymentActivity : BaseActivity() {

    private val navigator: FlowRouter = object : FlowRouter(this, R.id.container) {
        override fun createIntent(flowKey: String, data: Any?): Intent? {
            return FlowIntentFactory.createIntent(this@PaymentActivity, flowKey, data)
        }
    }

    override fun getLayoutId() = R.layout.activity_frame

    override fun getNavigator(): Navigator = navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.createPaymentComponent(
            intent.getStringExtra(EXTRA_URL).orEmpty(),
            intent.getIntExtra(EXTRA_ORDER_ID, 0)
        ).inject(this)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            navigator.setLaunchScreen(PaymentFragment(), null)
        }
    }

    companion object {
        private const val EXTRA_URL = "pa_url"
        private const val EXTRA_ORDER_ID = "pa_order_id"

        fun createIntent(context: Context, url: String, orderId: Int): Intent =
            Intent(context, PaymentActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_ORDER_ID, orderId)
    }
}
