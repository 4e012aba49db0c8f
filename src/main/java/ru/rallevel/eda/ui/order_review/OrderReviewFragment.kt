/*
 * Shows the order review form: a rating bar, a wrapping grid of tags and a comment box. User
 * actions go to OrderReviewPresenter, which pushes the company name, comment, rating texts, tags,
 * loading state and errors back through the OrderReviewView methods. The rating bar reports each
 * change, and the submit button sends the trimmed comment. The toolbar close button and system
 * back take separate presenter paths.
 */
package ru.rallevel.eda.ui.order_review

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.dialogs.BaseFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.binding2.ReviewFormBinding
import app.mapper.setVisible
import app.adapters.CheckoutItem
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import reviewitems.ReviewTagDelegate
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.presentation.order_review.OrderReviewPresenter
import ru.rallevel.eda.presentation.order_review.OrderReviewView
import ru.rallevel.eda.ui.global.views.EdaRatingBar
import viewbinding.FragmentViewBindingDelegate

class OrderReviewFragment : BaseFragment(), OrderReviewView {
    private val binding by FragmentViewBindingDelegate(this, ReviewFormBinding::class)
    private val adapter by lazy { ReviewAdapter() }

    @InjectPresenter
    @Inject
    lateinit var presenter: OrderReviewPresenter

    private inner class ReviewAdapter : ListDelegationAdapter<MutableList<Any>>() {
        /**
         * Any change reported by a tag redraws the whole list, so every tag rebinds with the new
         * state.
         */
        private val tagDelegate = ReviewTagDelegate { _ ->
            notifyDataSetChanged()
        }

        init {
            items = ArrayList()
            delegatesManager.addDelegate(tagDelegate)
        }

        /**
         * The error flag is set on the delegate before the refresh, so all tags rebind with it.
         * items is non-null because init sets an ArrayList.
         */
        fun setItems(error: Boolean, data: List<Any>) {
            tagDelegate.setError(error)
            items!!.clear()
            items!!.addAll(data)
            notifyDataSetChanged()
        }
    }

    override val layoutId = 2131558491

    override fun createFragment(factory: FragmentFactory): Fragment = this

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.orderReviewComponent?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun showCompanyName(name: String) {
        binding.toolbar.title = name
        binding.titleText.text = "Оцените заказ от $name"
    }

    override fun showComment(text: String) {
        binding.commentInput.setText(text)
    }

    override fun showRatingDetails(rating: Int, title: String, desc: String) {
        binding.ratingBar.setRating(rating)
        binding.ratingLabel.setText(title)
        binding.hintText.setText(desc)
    }

    override fun showLoading(show: Boolean) {
        showProgress(show)
    }

    override fun showError(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
    }

    override fun showTags(error: Boolean, tags: List<CheckoutItem.TagItem>) {
        adapter.setItems(error, tags)
        // The rating label and hint show only when there are tags to pick from.
        binding.ratingLabel.setVisible(tags.isNotEmpty())
        binding.hintText.setVisible(tags.isNotEmpty())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { presenter.onCloseClicked() }

        binding.tagsList.apply {
            // Tags flow in rows and wrap to a new line when a row is full.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            setHasFixedSize(true)
            adapter = this@OrderReviewFragment.adapter
            addItemDecoration(SpacingDecoration(this))
        }

        binding.ratingBar.setOnRatingChangedListener(object : EdaRatingBar.OnRatingChangedListener {
            override fun onRatingChanged(rating: Int) {
                presenter.selectRating(rating)
            }
        })

        binding.submitText.setOnClickListener {
            // Leading and trailing spaces are removed before the comment goes to the presenter.
            presenter.submitReview(binding.commentInput.text.toString().trim())
        }
    }

    override fun onBackRequested() {
        // System back leaves for the main flow through goToMainFlow, while the toolbar button
        // calls onCloseClicked.
        presenter.goToMainFlow()
    }

    @ProvidePresenter
    fun createPresenter() = presenter
}
