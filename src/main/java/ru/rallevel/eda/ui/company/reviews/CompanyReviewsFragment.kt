/*
 * Shows a company's reviews in a pull-to-refresh list with progress, empty-state and paging
 * support, driven by the presenter through the CompanyReviewsView methods. Dagger injects the
 * presenter in onCreate, and Moxy receives it through providePresenter. A pull on the list calls
 * loadFirstPage, and binding the row ten places before the end calls reload. List changes are
 * posted to the RecyclerView. A trailing SpacerItem in the adapter marks that a page is loading.
 */
package ru.rallevel.eda.ui.company.reviews

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.BaseFragment
import app.dialogs.EmptyStateView
import app.adapters.SpacerDelegate
import app.adapters.SpacerItem
import app.adapters.SpacingItemDecoration
import U7.ReviewAdapter as ReviewDelegate
import app.mapper.getColor
import app.mapper.setVisible
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import app.binding2.RefreshableListBinding
import ru.rallevel.eda.entity.Review
import ru.rallevel.eda.presentation.company.reviews.CompanyReviewsPresenter
import ru.rallevel.eda.presentation.company.reviews.CompanyReviewsView
import viewbinding.FragmentViewBindingDelegate

class CompanyReviewsFragment : BaseFragment(), CompanyReviewsView {
    @Inject
    @InjectPresenter
    lateinit var presenter: CompanyReviewsPresenter

    @ProvidePresenter
    fun providePresenter(): CompanyReviewsPresenter = presenter

    // region view
    private val layoutResId: Int = R.layout.refreshable_list
    private val binding: RefreshableListBinding by FragmentViewBindingDelegate(this, RefreshableListBinding::class)
    // end region
    private val Adapter: ReviewAdapter by lazy { ReviewAdapter() }
    private var emptyStateView: EmptyStateView? = null

    override val layoutId: Int get() = layoutResId

    override fun createFragment(factory: FragmentFactory): Fragment = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenter is ready for providePresenter; with a
        // null companyComponent nothing is injected.
        EdaApp.DAGGER.companyComponent?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.refresh.setOnRefreshListener { presenter.loadFirstPage() }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = Adapter
            addItemDecoration(
                SpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.item_spacing),
                getColor(context, android.R.color.transparent),
                1,
                2
                )
            )
        }
        emptyStateView = EmptyStateView(binding.statusBar.emptyLayout)
    }

    override fun showEmptyProgress(show: Boolean) {
        binding.progressView.setVisible(show)
        // Pull-to-refresh is disabled while the full-screen progress shows. The refresh spinner is
        // cleared on the next frame, and only if the fragment is still added and has a view, since
        // binding needs a live view.
        binding.refresh.isEnabled = !show
        binding.refresh.post {
            if (isAdded && view != null) binding.refresh.isRefreshing = false
        }
    }

    override fun showPageProgress(show: Boolean) {
        // Posted so the adapter changes outside any layout or scroll pass that is in progress.
        binding.recyclerView.post { Adapter.setLoadingItem(show) }
    }

    override fun showEmptyView(show: Boolean) {
        showErrorView(show)
    }

    override fun showReviews(show: Boolean, reviews: List<*>) {
        binding.recyclerView.setVisible(show)
        // Visibility changes at once but the items change on the next frame; the cast does not
        // check that the elements are Review.
        binding.recyclerView.post { Adapter.setItems(reviews as List<Review>) }
    }

    override fun showErrorView(show: Boolean) {
        when {
            show -> emptyStateView?.show("Нет отзывов", R.drawable.ic_feedback_empty)
            else -> emptyStateView?.hide()
        }
    }

    private inner class ReviewAdapter : ListDelegationAdapter<MutableList<Any>>() {
        init {
            items = mutableListOf()
            delegatesManager.addDelegate(ReviewDelegate() as AdapterDelegate<MutableList<Any>>)
            delegatesManager.addDelegate(SpacerDelegate() as AdapterDelegate<MutableList<Any>>)
        }

        /**
         * Replaces everything, including a trailing SpacerItem, so a loading marker does not
         * survive setItems.
         */
        fun setItems(data: List<Review>) {
            items!!.clear()
            items!!.addAll(data)
            notifyDataSetChanged()
        }

        private fun hasLoadingItem(): Boolean = when {
            items!!.isNotEmpty() -> items!!.last() is SpacerItem
            else -> false
        }

        /**
         * Adds or removes the trailing SpacerItem only when its state differs, so two calls with
         * true still leave one marker; the whole list is redrawn either way.
         */
        fun setLoadingItem(show: Boolean) {
            val hasLoading = hasLoadingItem()

            when {
                show && !hasLoading -> items!!.add(SpacerItem())
                !show && hasLoading -> items!!.remove(items!!.last())
            }

            notifyDataSetChanged()
        }

        // Requests the next page when binding gets close to the end of the list
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
            super.onBindViewHolder(holder, position, payloads)
            // Fires only at the exact position size minus 10, and size includes any SpacerItem.
            // With 30 items, binding position 20 calls reload; a list of fewer than 10 items never
            // calls it.
            if (position == items!!.size - 10) presenter.reload()
        }
    }
}
