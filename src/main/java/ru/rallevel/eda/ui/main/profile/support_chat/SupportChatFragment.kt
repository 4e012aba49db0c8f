package ru.rallevel.eda.ui.main.profile.support_chat

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.dialogs.BaseFragment
import com.fensanix.sdk.ui.chat.JivoChatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.presentation.main.profile.support_chat.SupportChatPresenter
import ru.rallevel.eda.presentation.main.profile.support_chat.SupportChatView

/** The support chat: a toolbar over the chat SDK's own chat screen. */
class SupportChatFragment : BaseFragment(), SupportChatView {

    @InjectPresenter
    lateinit var presenter: SupportChatPresenter

    @ProvidePresenter
    fun providePresenter(): SupportChatPresenter = presenter

    override val layoutRes: Int get() = R.layout.fragment_support_chat

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.support_chat_toolbar).apply {
            setTitle(R.string.support_chat_title)
            setNavigationIcon(R.drawable.ic_arrow)
            setNavigationOnClickListener { presenter.goBack() }
        }
        if (childFragmentManager.findFragmentById(R.id.support_chat_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.support_chat_container, JivoChatFragment())
                .commit()
        }
    }

    override fun onBackRequested() {
        presenter.goBack()
    }
}
