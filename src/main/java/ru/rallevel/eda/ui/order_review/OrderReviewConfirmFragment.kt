/*
 * Shows the confirmation screen after a review, titled with the company name. Its presenter comes
 * from the order review component that OrderReviewActivity creates and clears. The toolbar button,
 * the message text and system back all lead to navigateBack.
 */
package ru.rallevel.eda.ui.order_review

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.dialogs.BaseFragment
import app.binding2.SimpleToolbarBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.presentation.order_review.OrderReviewConfirmPresenter
import ru.rallevel.eda.presentation.order_review.OrderReviewConfirmView
import viewbinding.FragmentViewBindingDelegate

class OrderReviewConfirmFragment : BaseFragment(), OrderReviewConfirmView {
    private val binding by FragmentViewBindingDelegate(this, SimpleToolbarBinding::class)

    @InjectPresenter
    @Inject
    lateinit var presenter: OrderReviewConfirmPresenter

    override val layoutId = 2131558492

    override fun createFragment(factory: FragmentFactory): Fragment = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // createPresenter returns this field, so it is filled before super.onCreate; with no
        // component present it stays unset and reading it throws.
        EdaApp.DAGGER.orderReviewComponent?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun showCompanyName(name: String) {
        binding.toolbar.title = name
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { presenter.navigateBack() }

        binding.messageText.setOnClickListener { presenter.navigateBack() }
    }

    override fun onBackRequested() {
        presenter.navigateBack()
    }

    @ProvidePresenter
    fun createPresenter() = presenter
}
