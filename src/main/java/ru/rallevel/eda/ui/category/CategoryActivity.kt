/*
 * Hosts CategoryFragment for one company and category. The launcher packs both ids into the
 * intent, and onCreate builds the category component from them and injects it. onDestroy drops the
 * component only when the activity is actually finishing, so a configuration change keeps it.
 */
package ru.rallevel.eda.ui.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialogs.BaseActivity
import app.binding2.FrameBinding
import app.navigation.FlowIntentFactory
import app.navigation2.FlowRouter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R

class CategoryActivity: BaseActivity() {

    override fun getLayoutId() = R.layout.activity_frame

    lateinit var binding: FrameBinding

    private val navigator = object : FlowRouter(this, R.id.container) {

        override fun createIntent(flowKey: String, data: Any?): Intent? {
            return FlowIntentFactory.createIntent(this@CategoryActivity, flowKey, data)
        }

    }

    override fun getNavigator() = navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so fragments restored there already find the
        // category component. getInt yields 0 for a missing key, so !! only throws when the extras
        // bundle itself is absent.
        EdaApp.DAGGER.createCategoryComponent(
            intent.extras?.getInt(CA_COMPANY_ID)!!,
            intent.extras?.getInt(CA_CATEGORY_ID)!!
        ).inject(this)
        super.onCreate(savedInstanceState)
        binding = FrameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // first creation.
        if (savedInstanceState == null) {
            navigator.add(CategoryFragment())
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (isFinishing) {
            EdaApp.DAGGER.clearCategoryComponent()
        }
    }

    companion object CategoryActivityLauncher {

        private const val CA_COMPANY_ID = "ca_company_id"
        private const val CA_CATEGORY_ID = "ca_category_id"

        fun createIntent(context:Context, companyId:Int, categoryId: Int): Intent {
            val intent = Intent(context, CategoryActivity::class.java)
            intent.putExtra(CA_COMPANY_ID, companyId)
            intent.putExtra(CA_CATEGORY_ID, categoryId)
            return intent
        }

    }

}
