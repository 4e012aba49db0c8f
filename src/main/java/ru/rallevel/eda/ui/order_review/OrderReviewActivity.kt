/*
 * Hosts the order review flow in one fragment container. The order id, company id and flow key
 * from createIntent build a scoped dependency component before super.onCreate, and the first
 * screen is OrderReviewFragment. The component is dropped only when the activity really finishes,
 * and back presses go to the current fragment.
 */
package ru.rallevel.eda.ui.order_review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialogs.BaseActivity
import app.dialogs.BaseFragment
import app.navigation.FlowIntentFactory
import app.navigation2.FlowRouter
import ru.rallevel.eda.EdaApp

class OrderReviewActivity : BaseActivity() {
    private val flowHost = object : FlowRouter(this, 2131362057) {
        override fun createIntent(flowKey: String, data: Any?): Intent? {
            return FlowIntentFactory.createIntent(this@OrderReviewActivity, flowKey, data)
        }
    }

    override fun getLayoutId() = 2131558430

    companion object {
        fun createIntent(context: Context, orderId: Int, companyId: Int, flowKey: String): Intent {
            return Intent(context, OrderReviewActivity::class.java).apply {
                putExtra("ora_order_id", orderId)
                putExtra("ora_company_id", companyId)
                putExtra("ora_flow_key", flowKey)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // All three extras must be present, as createIntent sets them; otherwise these lines
        // throw.
        val orderId = intent.extras!!.getInt("ora_order_id")
        val companyId = intent.extras!!.getInt("ora_company_id")
        val flowKey = intent.extras!!.getString("ora_flow_key")!!
        EdaApp.DAGGER.createOrderReviewComponent(orderId, companyId, flowKey).inject(this)
        super.onCreate(savedInstanceState)

        // A restored activity already has its fragment back, so the first screen is added only on
        // a fresh start.
        if (savedInstanceState == null) flowHost.replaceFragment(OrderReviewFragment())
    }

    override fun getFlowHost(): FlowRouter = flowHost

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing stays false across recreation, so the component and its state survive a
        // rotation.
        if (isFinishing) EdaApp.DAGGER.clearOrderReviewComponent()
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(2131362057)
        // Any BaseFragment in the container handles back itself; the default back runs only when
        // the container holds none.
        if (fragment != null && fragment is BaseFragment) {
            fragment.onBackRequested()
        } else {
            super.onBackPressed()
        }
    }
}
