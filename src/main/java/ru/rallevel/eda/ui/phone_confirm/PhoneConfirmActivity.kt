/*
 * Hosts the phone confirmation flow in one container: callers build the launching Intent through
 * the companion, and onCreate reads the phone and flow key back out of it, creates the scoped DI
 * component from them and shows PhoneConfirmFragment as the root. Navigation goes through an
 * anonymous FlowRouter that builds follow-up flow intents and a result Intent carrying a phone
 * string under the same key used for input. The back button is handed to the current BaseFragment,
 * and the scoped component lives until the activity finishes.
 */
package ru.rallevel.eda.ui.phone_confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialogs.BaseActivity
import app.dialogs.BaseFragment
import app.binding2.FrameBinding
import app.navigation.FlowIntentFactory
import app.navigation2.FlowRouter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R

class PhoneConfirmActivity :
    BaseActivity() {

    companion object IntentFactory {
        fun createIntent(context: Context, phone: String?, flowKey: String): Intent {
            return Intent(context, PhoneConfirmActivity::class.java).apply {
                putExtra("pca_phone_key", phone)
                putExtra("pca_flow_key", flowKey)
            }
        }
    }

    lateinit var binding: FrameBinding
    override fun getLayoutId() = R.layout.frame
    private val navigator: FlowRouter = object : FlowRouter(this, R.id.root_container) {

        override fun createFlowIntent(flowKey: String, data: Any?): Intent? {
            return FlowIntentFactory.createIntent(this@PhoneConfirmActivity, flowKey, data)
        }

        override fun createResultIntent(data: Any?): Intent {
            // The data must be a String, otherwise the cast throws.
            return Intent().apply { putExtra("pca_phone_key", data as String) }
        }

    }

    override fun getNavigator() = navigator

    override fun onBackPressed() {
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.root_container)
        if (currentFragment !== null && currentFragment is BaseFragment) {
            currentFragment.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The component is created before super.onCreate so fragments restored there can already find
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = EdaApp.DAGGER

        val phone = intent.extras?.getString("pca_phone_key") ?: ""
        // A missing phone becomes an empty string, but a missing flow key throws.
        val flowKey = intent.extras?.getString("pca_flow_key")!!
        appComponent.createPhoneConfirmComponent(phone, flowKey).inject(this)

        super.onCreate(savedInstanceState)

        binding = FrameBinding.inflate(layoutInflater)

        if (savedInstanceState == null) {
            navigator.setRootFragment(PhoneConfirmFragment())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only when finishing, so a configuration change keeps the same component.
        if (isFinishing) {
            EdaApp.DAGGER.clearPhoneConfirmComponent()
        }
    }
}
