package ru.rallevel.eda.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.dialogs.BaseActivity
import app.dialogs.ProgressDialog
import app.binding2.BottomNavBinding
import app.mapper.openUrl
import app.mapper.setVisible
import app.mapper.showToast
import app.navigation.FlowIntentFactory
import app.navigation2.FlowRouter
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.github.terrakok.cicerone.Navigator
import com.yandex.metrica.push.YandexMetricaPush
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Search
import ru.rallevel.eda.entity.Toggle
import ru.rallevel.eda.presentation.main.MainPresenter
import ru.rallevel.eda.presentation.main.MainView
import ru.rallevel.eda.ui.main.cart.CartFragment
import ru.rallevel.eda.ui.main.company_list.CompanyListFragment
import ru.rallevel.eda.ui.main.my_orders.MyOrdersFragment
import ru.rallevel.eda.ui.main.profile.ProfileFragment

/**
 * The launcher: four tabs (company list, cart, my orders, profile) under a bottom navigation bar
 * whose cart item carries the dish count. Launch extras, the AppMetrica push payload and deep links
 * of the starting intent (and of every later one) go to the presenter.
 */
class MainActivity : BaseActivity(), MainView {

    @InjectPresenter
    lateinit var presenter: MainPresenter

    @ProvidePresenter
    fun providePresenter(): MainPresenter = presenter

    private lateinit var binding: BottomNavBinding

    private val navigator: FlowRouter = object : FlowRouter(this, R.id.frame_container) {
        override fun createIntent(flowKey: String, data: Any?): Intent? {
            return FlowIntentFactory.createIntent(this@MainActivity, flowKey, data)
        }
    }

    override fun getLayoutId() = R.layout.bottom_nav

    override fun getNavigator(): Navigator = navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = BottomNavBinding.bind(findViewById(R.id.main_root))
        val navigation = binding.bottomNavigation
        TABS.forEach { (_, title, icon) -> navigation.addItem(AHBottomNavigationItem(getString(title), icon)) }
        navigation.setOnTabSelectedListener { position, wasSelected ->
            if (!wasSelected) {
                val previous = navigation.currentItem
                showTab(position)
                presenter.onTabChanged(position, previous)
            }
            true
        }
        if (savedInstanceState == null) {
            showTab(0)
            handleIntent(intent)
        } else {
            showTab(navigation.currentItem)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        intent.extras?.let { presenter.handleLaunchArgs(it) }
        intent.getStringExtra(YandexMetricaPush.EXTRA_PAYLOAD)?.let { presenter.handlePushData(it) }
        intent.data?.let { presenter.handleDeepLink(it) }
    }

    override fun onBackPressed() {
        if (binding.bottomNavigation.currentItem != 0) {
            binding.bottomNavigation.setCurrentItem(0)
        } else {
            presenter.goBack()
        }
    }

    /** Shows the tab's fragment, made on first use and kept (hidden) while another tab shows. */
    private fun showTab(position: Int) {
        val manager = supportFragmentManager
        val key = TABS[position].first
        val transaction = manager.beginTransaction()
        TABS.forEach { (otherKey) ->
            if (otherKey != key) manager.findFragmentByTag(otherKey)?.let { transaction.hide(it) }
        }
        val fragment = manager.findFragmentByTag(key)
        if (fragment == null) {
            transaction.add(R.id.frame_container, createTab(key), key)
        } else {
            transaction.show(fragment)
        }
        transaction.commitNow()
    }

    private fun createTab(key: String): Fragment = when (key) {
        "cart_screen" -> CartFragment.newInstance(false)
        "my_orders_screen" -> MyOrdersFragment()
        "profile_screen" -> ProfileFragment()
        else -> CompanyListFragment()
    }

    override fun openScreen(screenKey: String) {
        val position = TABS.indexOfFirst { it.first == screenKey }
        if (position >= 0) binding.bottomNavigation.setCurrentItem(position)
    }

    override fun showCount(count: Int) {
        binding.bottomNavigation.setNotification(count, 1)
    }

    override fun showSearch(search: Search) {
        openScreen("company_list_screen")
        (supportFragmentManager.findFragmentByTag("company_list_screen") as? CompanyListFragment)
            ?.searchCompanies(search)
    }

    override fun showToggle(toggle: Toggle?) {
        val message = toggle?.value as? String
        if (!message.isNullOrBlank()) {
            AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    override fun openUrl(url: String) {
        (this as android.app.Activity).openUrl(url)
    }

    override fun showMessage(msg: String) {
        showToast(msg)
    }

    override fun showProgress(show: Boolean) {
        val dialog = supportFragmentManager.findFragmentByTag(PROGRESS_TAG) as ProgressDialog?
        if (show && dialog == null) {
            ProgressDialog().show(supportFragmentManager, PROGRESS_TAG)
        } else if (!show) {
            dialog?.dismissAllowingStateLoss()
        }
    }

    override fun showMainContent() {
        binding.contentRow.setVisible(true)
    }

    override fun hideMainContent() {
        binding.contentRow.setVisible(false)
    }

    companion object {
        private const val PROGRESS_TAG = "ma_progress"

        /** The tabs in ScreenNavigator's order: screen key, title, icon. */
        private val TABS = listOf(
            Triple("company_list_screen", R.string.tab_companies, R.drawable.ic_tab_companies),
            Triple("cart_screen", R.string.tab_cart, R.drawable.ic_tab_cart),
            Triple("my_orders_screen", R.string.tab_my_orders, R.drawable.ic_tab_my_orders),
            Triple("profile_screen", R.string.tab_profile, R.drawable.ic_tab_profile)
        )

        fun createIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
    }
}
