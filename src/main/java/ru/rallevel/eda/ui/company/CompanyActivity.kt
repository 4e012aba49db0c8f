/*
 * Shows one company as a tabbed pager whose tab set depends on whether the presenter hides
 * reviews: two pages (categories, info) or three (categories, reviews, info). onCreate builds a
 * per-company Dagger component from the "company_id" extra and injects the presenter, which Moxy
 * then takes through getPresenterForBinder; the component is cleared only when the activity is
 * finishing. While the activity is resumed, it listens for review requests from PrefsStore and
 * shows a rate-app dialog. Page changes are reported to the presenter as analytics events.
 */
package ru.rallevel.eda.ui.company

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.dialogs.RateAppDialog
import app.dialogs.BaseActivity
import app.binding2.ToolbarPagerBinding
import app.navigation.FlowIntentFactory
import store.PrefsStore
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.navigation2.FlowRouter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.presentation.company.CompanyPresenter
import ru.rallevel.eda.presentation.company.CompanyView
import ru.rallevel.eda.ui.company.categories.QuaraTixFragment
import ru.rallevel.eda.ui.company.info.CompanyInfoFragment
import ru.rallevel.eda.ui.company.reviews.CompanyReviewsFragment

class CompanyActivity : BaseActivity(), CompanyView {

    private val navigator = object : FlowRouter(this, R.id.navigatorContainer) {
        override fun createIntent(flowKey: String, payload: Any?) =
            FlowIntentFactory.createIntent(this@CompanyActivity, flowKey, payload)
    }
    override fun getNavigator(): FlowRouter = navigator

    private lateinit var binding: ToolbarPagerBinding

    private var reviewsSubscription: Disposable? = null

    private val infoAdapter: InfoPagerAdapter by lazy { InfoPagerAdapter() }
    private val reviewsAdapter: ReviewsPagerAdapter by lazy { ReviewsPagerAdapter() }
    /**
     * Remembers which adapter is installed, because the page listener needs it to tell what index
     * 1 means.
     */
    private var reviewsHidden: Boolean = false

    override fun getLayoutResId(): Int = R.layout.toolbar_pager

    @Inject
    @InjectPresenter
    lateinit var presenter: CompanyPresenter

    @Inject
    lateinit var appReviewInteractor: PrefsStore

    @ProvidePresenter
    fun getPresenterForBinder(): CompanyPresenter = presenter

    override fun setHideReviews(hideReviews: Boolean) {
        reviewsHidden = hideReviews
        if (hideReviews) binding.pager.adapter = infoAdapter
        else binding.pager.adapter = reviewsAdapter
    }

    override fun setTitle(name: String) {
        binding.toolbar.title = name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the presenter field is set before the base
        // class starts. Bundle.getInt returns 0 for a missing key, so the !! only throws when the
        // intent has no extras at all.
        EdaApp.DAGGER.createCompanyComponent(intent.extras?.getInt("company_id")!!)
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = ToolbarPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { presenter.goBack() }
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    // With reviews shown, index 1 is the reviews tab and logs
                    // "clickCompanyReview". With reviews hidden, the two-page adapter puts info at
                    // index 1, so it logs "clickCompanyInfo". Index 2 exists only in the
                    // three-page adapter, and index 0 (categories) is never tracked.
                    1 -> if (!reviewsHidden) presenter.trackEvent(
                        "clickCompanyReview"
                    ) else presenter.trackEvent("clickCompanyInfo")
                    2 -> presenter.trackEvent("clickCompanyInfo")
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change isFinishing is false, so the company component, and with it
        // the injected objects, survives for the recreated activity.
        if (isFinishing) EdaApp.DAGGER.clearCompanyComponent()
    }

    override fun onPause() {
        // Disposing here pairs with the subscribe in onResumeFragments, so the rate dialog can
        // only appear while the activity is in the foreground.
        reviewsSubscription?.dispose()
        super.onPause()
    }

    /**
     * onResumeFragments runs after the fragment manager has resumed, so RateAppDialog.show can use
     * supportFragmentManager at that point.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        reviewsSubscription =
            appReviewInteractor.observeReviewRequests().subscribe { RateAppDialog.show(supportFragmentManager) }
    }

    private inner class InfoPagerAdapter : FragmentPagerAdapter(
        supportFragmentManager
    ) {
        override fun getCount(): Int {
            return 2
        }

        /**
         * FragmentPagerAdapter calls getItem only when no fragment for that position is already
         * held by the manager, so a new instance is created just once per page.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> QuaraTixFragment()
                1 -> CompanyInfoFragment()
                else -> throw IllegalStateException("position $position is invalid for this viewpager")
            }
        }

        override fun getPageTitle(position: Int): String? {
            return when (position) {
                0 -> getString(R.string.company_tab_categories)
                1 -> getString(R.string.company_tab_info)
                else -> null
            }
        }
    }

    private inner class ReviewsPagerAdapter : FragmentPagerAdapter(
        supportFragmentManager
    ) {
        override fun getCount(): Int {
            return 3
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> QuaraTixFragment()
                1 -> CompanyReviewsFragment()
                2 -> CompanyInfoFragment()
                else -> throw IllegalStateException("position $position is invalid for this viewpager")
            }
        }

        override fun getPageTitle(position: Int): String? {
            return when (position) {
                0 -> getString(R.string.company_tab_categories)
                1 -> getString(R.string.company_tab_reviews)
                2 -> getString(R.string.company_tab_info)
                else -> null
            }
        }
    }

    companion object IntentFactory {
        fun createIntent(context: Context, companyId: Int): Intent {
            val intent =
                Intent(context, CompanyActivity::class.java)
            // CLEAR_TOP returns to an existing CompanyActivity in the task and drops the
            // activities above it. NEW_TASK allows launching from a context that is not an
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("company_id", companyId)
            return intent
        }
    }
}
