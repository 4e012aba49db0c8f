/*
 * Hosts the cart screen inside a single frame container and builds the intent that opens it. It
 * injects its dependencies, then routes the first screen into the frame through a flow router.
 */
package ru.rallevel.eda.ui.main.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import app.navigation2.FlowRouter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import app.dialogs.BaseActivity
import app.navigation.FlowIntentFactory
import app.binding2.FrameBinding

class CartActivity : BaseActivity() {

    @LayoutRes
    override fun getLayoutId() = R.layout.frame_layout

    lateinit var binding: FrameBinding

    /**
     * Screen changes go into the `R.id.fl_container` frame, and flow keys are turned into intents
     * by `FlowIntentFactory` with this activity as the context.
     */
    private val router = object : FlowRouter(this, R.id.fl_container) {
        override fun createIntent(flowKey: String, data: Any?): Intent? {
            return FlowIntentFactory.createIntent(this@CartActivity, flowKey, data)
        }
    }

    override fun getNavigator() = router

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before `super.onCreate` so that injected fields are set before the base
        // class's creation logic runs.
        EdaApp.DAGGER.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = FrameBinding.inflate(layoutInflater)
        // On recreation the fragment manager restores the existing cart fragment, so a new root is
        // pushed only on a fresh start.
        if (savedInstanceState == null) {
            router.newRootScreen(CartFragment.newInstance(true))
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CartActivity::class.java).apply {
                // `NEW_TASK` lets a non-activity context start this activity, and `CLEAR_TOP`
                // reuses an existing instance by closing the activities above it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
    }
}
