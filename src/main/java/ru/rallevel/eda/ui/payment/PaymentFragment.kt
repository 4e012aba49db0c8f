package ru.rallevel.eda.ui.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding2.ToolbarWebViewBinding
import app.dialogs.BaseFragment
import app.mapper.showToast
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.presentation.payment.PaymentPresenter
import ru.rallevel.eda.presentation.payment.PaymentView
import viewbinding.FragmentViewBindingDelegate

/**
 * The payment provider's page in a WebView. When the page reaches the payment's completion
 * address, or the user leaves, the presenter asks the server how the payment went.
 */
class PaymentFragment : BaseFragment(), PaymentView {

    @InjectPresenter
    lateinit var presenter: PaymentPresenter

    @ProvidePresenter
    fun providePresenter(): PaymentPresenter = presenter

    override val layoutRes: Int get() = R.layout.toolbar_web_view

    private val binding by FragmentViewBindingDelegate(this, ToolbarWebViewBinding::class)

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.paymentComponent?.inject(this)
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.payment_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow)
        binding.toolbar.setNavigationOnClickListener { presenter.checkPaymentStatus() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                showProgress(false)
                if (url.contains(PAYMENT_COMPLETE_PATH)) presenter.checkPaymentStatus()
            }
        }
    }

    override fun onBackRequested() {
        presenter.checkPaymentStatus()
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun showMessage(message: String) {
        requireContext().showToast(message)
    }

    companion object {
        /** Where the payment page sends the browser once the payment is made. */
        private const val PAYMENT_COMPLETE_PATH = "/pay/complete/"
    }
}
