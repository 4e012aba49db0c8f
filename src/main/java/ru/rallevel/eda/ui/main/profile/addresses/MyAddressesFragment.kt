package ru.rallevel.eda.ui.main.profile.addresses

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.ListScreenBinding
import app.dialogs.BaseFragment
import app.ui.adapters.AddressListAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.presentation.main.profile.addresses.MyAddressesPresenter
import ru.rallevel.eda.presentation.main.profile.addresses.MyAddressesView
import viewbinding.FragmentViewBindingDelegate

/** The saved addresses: tapping one opens it on the map, the footer adds a new one. */
class MyAddressesFragment : BaseFragment(), MyAddressesView {

    @InjectPresenter
    lateinit var presenter: MyAddressesPresenter

    @ProvidePresenter
    fun providePresenter(): MyAddressesPresenter = presenter

    override val layoutRes: Int get() = R.layout.list_screen

    private val binding by FragmentViewBindingDelegate(this, ListScreenBinding::class)

    private val adapter = ListDelegationAdapter<List<Any>>(AddressListAdapter { presenter.openAddressOnMap(it) })

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow)
        binding.toolbar.setNavigationOnClickListener { presenter.goBack() }
        binding.title.setText(R.string.my_addresses_title)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        val addButton = TextView(requireContext()).apply { setText(R.string.my_addresses_add) }
        binding.footer.addView(addButton)
        binding.footer.setOnClickListener { presenter.openAddAddressScreen() }
    }

    override fun onBackRequested() {
        presenter.goBack()
    }

    override fun showAddresses(addresses: List<Address>) {
        adapter.items = addresses
        adapter.notifyDataSetChanged()
    }
}
