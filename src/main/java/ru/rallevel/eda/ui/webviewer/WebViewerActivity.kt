package ru.rallevel.eda.ui.webviewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialogs.BaseActivity
import app.navigation.FlowIntentFactory
import app.navigation2.FlowRouter
import com.github.terrakok.cicerone.Navigator
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R

/** A web page in the app ("web_viewer_screen"): its title and URL. */
class WebViewerActivity : BaseActivity() {

    private val navigator: FlowRouter = object : FlowRouter(this, R.id.container) {
        override fun createIntent(flowKey: String, data: Any?): Intent? {
            return FlowIntentFactory.createIntent(this@WebViewerActivity, flowKey, data)
        }
    }

    override fun getLayoutId() = R.layout.activity_frame

    override fun getNavigator(): Navigator = navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.createWebViewerComponent(
            intent.getStringExtra(EXTRA_TITLE).orEmpty(),
            intent.getStringExtra(EXTRA_URL).orEmpty()
        ).inject(this)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            navigator.setLaunchScreen(WebViewerFragment(), null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) EdaApp.DAGGER.clearWebViewerComponent()
    }

    companion object {
        private const val EXTRA_TITLE = "wva_title"
        private const val EXTRA_URL = "wva_url"

        fun createIntent(context: Context, title: String, url: String): Intent =
            Intent(context, WebViewerActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
    }
}
