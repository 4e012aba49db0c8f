package ru.rallevel.eda.ui.webviewer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import app.binding2.WebPageBinding3
import app.dialogs.BaseFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.presentation.webviewer.WebViewerPresenter
import ru.rallevel.eda.presentation.webviewer.WebViewerView
import viewbinding.FragmentViewBindingDelegate

/** Shows a web page under a toolbar with its title; back leaves through the presenter. */
class WebViewerFragment : BaseFragment(), WebViewerView {

    @InjectPresenter
    lateinit var presenter: WebViewerPresenter

    @ProvidePresenter
    fun providePresenter(): WebViewerPresenter = presenter

    override val layoutRes: Int get() = R.layout.web_viewer

    private val binding by FragmentViewBindingDelegate(this, WebPageBinding3::class)

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.webViewerComponent?.inject(this)
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow)
        binding.toolbar.setNavigationOnClickListener { presenter.goBack() }
        binding.contentWebView.settings.javaScriptEnabled = true
        binding.contentWebView.webViewClient = WebViewClient()
    }

    override fun onBackRequested() {
        if (binding.contentWebView.canGoBack()) binding.contentWebView.goBack() else presenter.goBack()
    }

    override fun showTitle(title: String) {
        binding.toolbar.title = title
    }

    override fun loadUrl(url: String) {
        binding.contentWebView.loadUrl(url)
    }
}
