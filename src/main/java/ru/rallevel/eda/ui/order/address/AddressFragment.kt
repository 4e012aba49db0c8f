/*
 * Lets the user search for and pick a delivery address. newInstance packs the starting address
 * into the arguments, and onActivityCreated reads them back, runs a first search and wires the
 * text field so each edit asks AddressPresenter for suggestions. The suggestions come back through
 * showSuggestions into the list. Tapping a suggestion puts its street text into the field and
 * saves it through the presenter, while back and toolbar navigation both confirm the address taken
 * from the arguments.
 */
package ru.rallevel.eda.ui.order.address

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.ui.adapters.AddressListAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.dialogs.BaseFragment
import com.google.gson.Gson
import app.binding2.TextInputListBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.presentation.main.order.address.AddressPresenter
import ru.rallevel.eda.presentation.main.order.address.AddressView
import viewbinding.FragmentViewBindingDelegate

class AddressFragment : BaseFragment(), AddressView {
    private val binding by FragmentViewBindingDelegate(this, TextInputListBinding::class)
    private val adapter by lazy { AddressAdapter() }

    @InjectPresenter
    @Inject
    lateinit var presenter: AddressPresenter

    /**
     * Filled only from the "af_address" argument. It stays null when that argument holds "null",
     * and confirmAddress then receives null.
     */
    private var address: Address? = null

    companion object {
        /**
         * Stores the whole address as Gson JSON under "af_address" and the street/house string on
         * its own, because the field and the first search start from that string.
         */
        fun newInstance(address: Address): AddressFragment {
            return AddressFragment().apply {
                arguments = Bundle().apply {
                    putString("af_street_house", address.streetHouse)
                    putString("af_apartment", address.apartment)
                    putString("af_entrance", address.entrance)
                    putString("af_floor", address.stage)
                    putString("af_address", Gson().toJson(address))
                }
            }
        }
    }

    override val layoutId = 2131558474

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both keys must be present, as newInstance writes them; a fragment created without these
        // arguments throws here.
        val toBind = arguments?.getString("af_street_house")!!
        val rawAddress = arguments?.getString("af_address")!!
        // A missing address arrives serialized as the literal "null"
        if (rawAddress != "null")
            address = Gson().fromJson(rawAddress, Address::class.java)

        // The text is assigned before the watcher is attached, so that assignment starts no
        // search; this call covers the starting value.
        presenter.searchAddresses(toBind)

        binding.editText.apply {
            requestFocus()
            text = toBind
            setTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    presenter.searchAddresses(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Searches using the current text through searchFirstAddress, and returns true so the
            // action counts as handled.
            setOnEditorActionListener { _, _, _ ->
                presenter.searchFirstAddress(text)
                true
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            presenter.confirmAddress(address)
        }

        binding.recyclerView.apply {
            adapter = this@AddressFragment.adapter
            setHasFixedSize(true)
            addItemDecoration(SpacingDecoration(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // createPresenter hands back this injected field, so injection runs before super.onCreate;
        // if mapViewerComponent is null the field stays uninitialized and reading it throws.
        EdaApp.DAGGER.mapViewerComponent?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun showSuggestions(data: List<Address>) {
        adapter.setItems(data)
    }

    override fun onBackRequested() {
        presenter.confirmAddress(address)
    }

    private inner class AddressAdapter : ListDelegationAdapter<List<Any>>() {

        init {
            items = ArrayList()
            delegatesManager.addDelegate(AddressListAdapter { bindAddress(it) })
        }

        /**
         * The casts hold because init sets items to an ArrayList. Each call clears the old list
         * and redraws the whole list.
         */
        fun setItems(data: List<Address>) {
            (items as MutableList<Any>).clear()
            (items as MutableList<Any>).addAll(data)
            notifyDataSetChanged()
        }
    }

    private fun bindAddress(address: Address) {
        // The watcher is already attached at this point, so picking a suggestion also starts a new
        // search for that street text.
        binding.editText.text = address.streetHouse
        presenter.saveAddress(address)
    }

    @ProvidePresenter
    fun createPresenter(): AddressPresenter = presenter

    override fun createFragment(factory: FragmentFactory): Fragment = this
}
