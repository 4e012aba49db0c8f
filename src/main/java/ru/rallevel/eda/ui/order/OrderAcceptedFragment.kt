package ru.rallevel.eda.ui.order

import android.os.Bundle
import android.view.View
import app.dialogs.BaseFragment
import app.dialogs.RateAppDialog
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.presentation.main.order.accepted.OrderAcceptedPresenter
import ru.rallevel.eda.presentation.main.order.accepted.OrderAcceptedView
import store.PrefsStore

/** The order is placed: a thank-you with a way to my orders; may ask for an app review. */
class OrderAcceptedFragment : BaseFragment(), OrderAcceptedView {

    @InjectPresenter
    lateinit var presenter: OrderAcceptedPresenter

    @Inject
    lateinit var prefsStore: PrefsStore

    @ProvidePresenter
    fun providePresenter(): OrderAcceptedPresenter = presenter

    override val layoutRes: Int get() = R.layout.fragment_order_accepted

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.createOrderComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.order_accepted_my_orders).setOnClickListener { presenter.openMyOrders() }
    }

    override fun onStart() {
        super.onStart()
        disposables.add(prefsStore.observeReviewRequests().subscribe { RateAppDialog.show(childFragmentManager) })
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    override fun onBackRequested() {
        presenter.openMyOrders()
    }
}
