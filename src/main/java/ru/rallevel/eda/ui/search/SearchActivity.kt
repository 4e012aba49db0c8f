package ru.rallevel.eda.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.CompanyAdapter
import app.binding2.SearchBinding
import app.dialogs.BaseActivity
import app.mapper.setVisible
import app.mapper.showToast
import app.navigation.FlowIntentFactory
import app.navigation2.FlowRouter
import com.github.terrakok.cicerone.Navigator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.presentation.search.SearchPresenter
import ru.rallevel.eda.presentation.search.SearchView
import ru.rallevel.eda.ui.global.views.EdaSearchView

/** Searches the city's companies by name or kitchen as the user types ("search_flow"). */
class SearchActivity : BaseActivity(), SearchView {

    @InjectPresenter
    lateinit var presenter: SearchPresenter

    @ProvidePresenter
    fun providePresenter(): SearchPresenter = presenter

    private lateinit var binding: SearchBinding

    private val adapter = ListDelegationAdapter<List<Any>>(CompanyAdapter { presenter.onCompanyClicked(it) })

    private val navigator: FlowRouter = object : FlowRouter(this, android.R.id.content) {
        override fun createIntent(flowKey: String, data: Any?): Intent? {
            return FlowIntentFactory.createIntent(this@SearchActivity, flowKey, data)
        }
    }

    override fun getLayoutId() = R.layout.activity_search

    override fun getNavigator(): Navigator = navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = SearchBinding.bind(findViewById<View>(R.id.search_root))
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow)
        binding.toolbar.setNavigationOnClickListener { presenter.goBack() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.progressBar.setVisible(false)
        binding.header.titleView.setText(R.string.search_empty)
        binding.header.root.setVisible(false)
        binding.searchView.setOnTextChangedListener(object : EdaSearchView.OnTextChangedListener {
            override fun onQueryChanged(newText: String?) {
                presenter.onQueryChanged(newText.orEmpty())
            }
        })
        binding.searchView.setOnActionSearchListener(object : EdaSearchView.OnEditorActionListener {
            override fun onQuerySubmitted(query: String) {
                presenter.searchQuery(query)
            }
        })
        val query = intent.getStringExtra(EXTRA_QUERY)
        if (savedInstanceState == null && !query.isNullOrBlank()) {
            binding.searchView.setQuery(query)
            presenter.searchQuery(query)
        }
    }

    override fun onBackPressed() {
        presenter.goBack()
    }

    override fun showCompanies(companies: List<Company>) {
        adapter.items = companies
        adapter.notifyDataSetChanged()
    }

    override fun showMessage(message: String) {
        showToast(message)
    }

    override fun showEmptyState(show: Boolean) {
        binding.header.root.setVisible(show)
    }

    companion object {
        private const val EXTRA_QUERY = "sa_query"

        fun createIntent(context: Context, query: String?): Intent =
            Intent(context, SearchActivity::class.java).putExtra(EXTRA_QUERY, query)
    }
}
