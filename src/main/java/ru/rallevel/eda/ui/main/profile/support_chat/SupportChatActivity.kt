package ru.rallevel.eda.ui.main.profile.support_chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialogs.BaseActivity
import app.navigation.FlowIntentFactory
import app.navigation2.FlowRouter
import com.github.terrakok.cicerone.Navigator
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R

/** Hosts the support chat ("support_chat_screen"). */
class SupportChatActivity : BaseActivity() {

    private val navigator: FlowRouter = object : FlowRouter(this, R.id.container) {
        override fun createIntent(flowKey: String, data: Any?): Intent? {
            return FlowIntentFactory.createIntent(this@SupportChatActivity, flowKey, data)
        }
    }

    override fun getLayoutId() = R.layout.activity_frame

    override fun getNavigator(): Navigator = navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            navigator.setLaunchScreen(SupportChatFragment(), null)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, SupportChatActivity::class.java)
    }
}
