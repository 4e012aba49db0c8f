package ru.rallevel.eda.ui.phone_confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.base.BaseFragment
import app.binding2.FrameBinding
import app.navigation.FlowIntentFactory
import app.navigation.FlowRouter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R

class PhoneConfirmActivity :
    BaseActivity() {

    companion object IntentFactory {
        fun newIntent(context: Context, phone: String?, flowKey: String): Intent {
            return Intent(context, PhoneConfirmActivity::class.java).apply {
                putExtra("pca_phone_key", phone)
                putExtra("pca_flow_key", flowKey)
            }
        }
    }

    lateinit var binding: FrameBinding
    override val layoutId: Int = R.layout.frame
    override val navigator: FlowRouter = object : FlowRouter(this, R.id.root_container) {

        override fun createFlowIntent(flowKey: String, data: Any?): Intent {
            return FlowIntentFactory.createIntent(this@PhoneConfirmActivity, flowKey, data)
        }

        override fun createResultIntent(data: Any?): Intent {
            return Intent().apply { putExtra("pca_phone_key", data as String) }
        }

    }

    override fun onBackPressed() {
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.root_container)
        if (currentFragment !== null && currentFragment is BaseFragment) {
            currentFragment.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = EdaApp.getComponent()

        val phone = intent.extras?.getString("pca_phone_key") ?: ""
        val flowKey = intent.extras?.getString("pca_flow_key")!!
        appComponent.plus(phone, flowKey).inject(this)

        super.onCreate(savedInstanceState)

        binding = FrameBinding.inflate(layoutInflater)

        if (savedInstanceState == null) {
            navigator.setRootFragment(PhoneConfirmFragment())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            EdaApp.getComponent().clearPhoneConfirmComponent()
        }
    }
}
