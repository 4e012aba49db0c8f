/*
 * Shows one promotional action from the company flow and routes its link. Injection reuses the
 * company component that CompanyActivity created, so this screen depends on that component still
 * existing. The presenter pushes the action into showAction, which fills the toolbar and text
 * views. Link handling goes through showLink, which picks between the system handler and the
 * presenter's in-app web viewer.
 */
package ru.rallevel.eda.ui.company.action

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialogs.BaseActivity
import app.binding2.ToolbarLayoutBinding
import app.mapper.loadImage
import app.mapper.openUrl
import app.navigation.FlowIntentFactory
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.navigation2.FlowRouter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Action
import ru.rallevel.eda.presentation.company.action.ActionPresenter
import ru.rallevel.eda.presentation.company.action.ActionView

class ActionActivity : BaseActivity(), ActionView {

    private val navigator = object : FlowRouter(this, 0) {
        override fun createIntent(flowKey: String, payload: Any?) =
            FlowIntentFactory.createIntent(this@ActionActivity, flowKey, payload)
    }
    override fun getNavigator(): FlowRouter = navigator

    private lateinit var binding: ToolbarLayoutBinding

    override fun getLayoutResId(): Int = R.layout.toolbar_layout

    @Inject
    @InjectPresenter
    lateinit var presenter: ActionPresenter

    @ProvidePresenter
    fun getPresenterForBinder(): ActionPresenter = presenter

    override fun showAction(action: Action) {
        binding.toolBar.title = action.companyName
        binding.imageViewProfile.loadImage(action.logoUrl, context = this)
        binding.textTag.setText(action.dateEndAsFriendly)
        binding.textView5.text = action.text
        binding.textView6.text = action.description
        binding.textView7.text = action.legalInfo
    }

    override fun showLink(companyName: String, link: String) {
        link ?: return
        // links marked with "browser=true" are opened outside the app
        val isInternal = "browser=true".toRegex().find(link) != null
        if (isInternal) openUrl(link)
        else presenter.openWebViewer(companyName, link)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The safe call skips injection entirely when no company component exists, and the
        // lateinit presenter is then left unset.
        EdaApp.DAGGER.companyComponent?.inject(this)
        super.onCreate(savedInstanceState)
        binding = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolBar.setNavigationOnClickListener { presenter.goBack() }
        binding.textViewUsername.setOnClickListener { presenter.onPromoClick() }
    }

    companion object IntentFactory {
        /**
         * The intent carries no extras, because the action data reaches this screen through the
         * shared company component.
         */
        fun createIntent(context: Context): Intent = Intent(context, ActionActivity::class.java)
    }
}
