package com.fensanix.sdk.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.JivoChatFragmentBinding
import chat.ChatViewModel
import chat.SupportChat
import chatmodules.JivoChatModule
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import connectionstate.ConnectionState
import ru.rallevel.eda.R
import utils.ClipboardAndInputUtils
import viewmodel.ViewModelProviderFactory
import javax.inject.Provider

/**
 * The support chat screen: the chat list, the input with send and attach buttons, and the header
 * with the app's title and the connection state. It keeps the chat's connection while shown.
 */
class JivoChatFragment : Fragment() {
    @JvmField
    var delegatesManager: Provider<AdapterDelegatesManager<ChatItems>>? = null

    @JvmField
    var viewModelFactory: ViewModelProviderFactory? = null

    private var binding: JivoChatFragmentBinding? = null
    private lateinit var viewModel: ChatViewModel

    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { viewModel.sendFile(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SupportChat.component().chatComponent(JivoChatModule()).inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory!!).get(ChatViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = JivoChatFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.setChatFragment(this)
        binding.setChatViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.lifecycleOwner = viewLifecycleOwner
        val adapter = ListDelegationAdapter(delegatesManager!!.get())
        val layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (layoutManager.findFirstVisibleItemPosition() == 0) viewModel.loadNextPage()
            }
        })
        SupportChat.supportDialog?.let { dialog ->
            if (dialog.title != 0) binding.titleText.setText(dialog.title)
            if (dialog.icon != 0) binding.imageView.setImageResource(dialog.icon)
        }
        SupportChat.header.first.takeIf { it.isNotEmpty() }?.let { binding.titleText.text = it }
        viewModel.items.observe(viewLifecycleOwner) { items ->
            val atBottom = !binding.recyclerView.canScrollVertically(1)
            adapter.items = items
            adapter.notifyDataSetChanged()
            if (atBottom && items.isNotEmpty()) binding.recyclerView.scrollToPosition(items.size - 1)
        }
        viewModel.connectionState.observe(viewLifecycleOwner) { state -> showConnectionState(state) }
        binding.inputButton.setOnClickListener {
            viewModel.sendMessage(binding.inputText.text?.toString().orEmpty())
            binding.inputText.setText("")
        }
        binding.actionButton.setOnClickListener { pickFile.launch("*/*") }
        binding.button.setOnClickListener { viewModel.retry() }
        binding.toolbar.setNavigationOnClickListener {
            ClipboardAndInputUtils.hideKeyboard(requireContext(), binding.inputText)
            requireActivity().onBackPressed()
        }
    }

    private fun showConnectionState(state: ConnectionState) {
        val binding = binding ?: return
        binding.progressIndicator.visibility = if (state is ConnectionState.Connecting || state is ConnectionState.Pending) View.VISIBLE else View.GONE
        binding.statusText.setText(
            when (state) {
                ConnectionState.Connected -> R.string.chat_sdk_state_connected
                ConnectionState.Connecting, ConnectionState.Pending -> R.string.chat_sdk_state_connecting
                is ConnectionState.Reconnecting -> R.string.chat_sdk_state_reconnecting
                is ConnectionState.Error -> R.string.chat_sdk_state_error
                ConnectionState.Idle, ConnectionState.Stopped -> R.string.chat_sdk_state_offline
            }
        )
        binding.cardView.visibility = if (state is ConnectionState.Error) View.VISIBLE else View.GONE
        if (state is ConnectionState.Error) binding.cardText.setText(R.string.chat_sdk_state_error)
    }

    override fun onStart() {
        super.onStart()
        SupportChat.startConnection(requireContext())
        viewModel.setVisible(true)
    }

    override fun onStop() {
        viewModel.setVisible(false)
        super.onStop()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
