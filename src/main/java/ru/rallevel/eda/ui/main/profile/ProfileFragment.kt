package ru.rallevel.eda.ui.main.profile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.dialogs.BaseFragment
import app.dialogs.RateAppDialog
import app.mapper.setVisible
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.presentation.main.profile.ProfilePresenter
import ru.rallevel.eda.presentation.main.profile.ProfileView
import store.PrefsStore

/** The profile tab: the signed-in phone (or sign-in), push and cover settings, addresses, support chat, logout. */
class ProfileFragment : BaseFragment(), ProfileView {

    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    @Inject
    lateinit var prefsStore: PrefsStore

    @ProvidePresenter
    fun providePresenter(): ProfilePresenter = presenter

    override val layoutRes: Int get() = R.layout.fragment_profile

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.profile_phone_button).setOnClickListener { presenter.openPhoneConfirm() }
        view.findViewById<View>(R.id.profile_logout).setOnClickListener { presenter.logout() }
        view.findViewById<View>(R.id.profile_addresses).setOnClickListener { presenter.openMyAddresses() }
        view.findViewById<View>(R.id.profile_support_chat).setOnClickListener { presenter.openSupportChat() }
        view.findViewById<View>(R.id.profile_rate_app).setOnClickListener { prefsStore.requestAppReview() }
        view.findViewById<View>(R.id.profile_offer).setOnClickListener {
            presenter.openWebPage(getString(R.string.user_offer_title), getString(R.string.offer_url))
        }
        view.findViewById<SwitchCompat>(R.id.profile_push_switch)
            .setOnCheckedChangeListener { _, isChecked -> presenter.setPushEnabled(isChecked) }
        view.findViewById<SwitchCompat>(R.id.profile_cover_switch)
            .setOnCheckedChangeListener { _, isChecked -> presenter.setCoverEnabled(isChecked) }
    }

    override fun onStart() {
        super.onStart()
        disposables.add(prefsStore.observeReviewRequests().subscribe { RateAppDialog.show(childFragmentManager) })
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    override fun showPhone(phone: String) {
        requireView().findViewById<TextView>(R.id.profile_phone).text = phone
    }

    override fun showSettings(notification: Boolean, cover: Boolean) {
        requireView().findViewById<SwitchCompat>(R.id.profile_push_switch).isChecked = notification
        requireView().findViewById<SwitchCompat>(R.id.profile_cover_switch).isChecked = cover
    }

    override fun setLoggedIn(show: Boolean) {
        requireView().findViewById<View>(R.id.profile_logout).setVisible(show)
        requireView().findViewById<TextView>(R.id.profile_phone_button)
            .setText(if (show) R.string.profile_change_phone else R.string.profile_sign_in)
    }
}
