/*
 * Opens the dish screen: createIntent puts the dish id, company id and flow key into the intent,
 * and onCreate reads them back to build a dish component registered under the flow key and inject
 * this activity. On first creation the FlowRouter shows DishFragment in frame_container. The
 * component is cleared only when the activity finishes, so fragments that look it up by flow key
 * must do so while the activity is alive.
 */
package ru.rallevel.eda.ui.dish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialogs.BaseActivity
import app.binding2.FrameBinding
import app.navigation.FlowIntentFactory
import app.navigation2.FlowRouter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R

class DishActivity : BaseActivity() {

    companion object {
        /**
         * The extra keys must match the ones read in onCreate and by flowKey.
         */
        fun createIntent(context: Context, dishId: Int, companyId: Int, flowKey: String): Intent {
            return Intent(context, DishActivity::class.java).apply {
                putExtra("da_dish_id", dishId)
                putExtra("da_company_id", companyId)
                putExtra("da_flow_key", flowKey)
            }
        }
    }

    lateinit var binding: FrameBinding
    private val layoutId = R.layout.frame

    override fun getLayoutId() = layoutId

    /**
     * Throws if the activity was started without extras or without the flow key.
     */
    private val flowKey get() = intent.extras?.getString("da_flow_key")!!

    private val navigator: FlowRouter = object :
        FlowRouter(this, R.id.frame_container) {
        override fun createIntent(flowKey: String, data: Any?): Intent? {
            return FlowIntentFactory.createIntent(this@DishActivity, flowKey, data)
        }
    }

    override fun getNavigator() = navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the component under flowKey already exists when
        // restored fragments look it up.
        EdaApp.DAGGER
            .createDishComponent(
                intent.extras?.getInt("da_company_id")!!,
                intent.extras?.getInt("da_dish_id")!!, flowKey
            )
            .inject(this)

        super.onCreate(savedInstanceState)
        binding = FrameBinding.inflate(layoutInflater)

        // On recreation the fragment manager restores the screen, so adding it again would stack a
        // duplicate.
        if (savedInstanceState == null) {
            val dishFragment = DishFragment.newInstance(flowKey)
            getNavigator().setLaunchScreen(dishFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Configuration changes skip this, so the component stays registered under the flow key.
        if (isFinishing) {
            EdaApp.DAGGER.clearDishComponent(flowKey)
        }
    }
}
