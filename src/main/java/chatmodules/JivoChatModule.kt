package chatmodules

import agentaudio.AgentAudioDelegate
import agentfile.AgentFileDelegate
import agentimage.AgentImageDelegate
import agentmessage.AgentMessageDelegate
import agentrich.AgentRichDelegate
import agentstatus.AgentStatusDelegate
import agentvideo.AgentVideoDelegate
import agentwelcome.AgentWelcomeDelegate
import com.fensanix.sdk.ui.chat.ChatItems
import com.fensanix.sdk.ui.chat.ClientMessageDelegate
import com.fensanix.sdk.ui.chat.UnsupportedDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import contactform.ContactFormDelegate
import divider.DividerDelegate
import io.noties.markwon.Markwon
import ratingitem.RatingDelegate
import systemmessage.SystemMessageDelegate

/** The chat list's delegates, and the manager that picks one for each item. */
class JivoChatModule {
    fun provideClientMessageDelegate(): AdapterDelegate<ChatItems> = ClientMessageDelegate()
    fun provideAgentMessageDelegate(delegate: AgentMessageDelegate): AdapterDelegate<ChatItems> = delegate
    fun provideAgentStatusDelegate(delegate: AgentStatusDelegate): AdapterDelegate<ChatItems> = delegate
    fun provideAgentWelcomeDelegate(delegate: AgentWelcomeDelegate): AdapterDelegate<ChatItems> = delegate
    fun provideAgentImageDelegate(delegate: AgentImageDelegate): AdapterDelegate<ChatItems> = delegate
    fun provideAgentFileDelegate(delegate: AgentFileDelegate): AdapterDelegate<ChatItems> = delegate
    fun provideAgentRichDelegate(delegate: AgentRichDelegate, textFormatter: Markwon): AdapterDelegate<ChatItems> =
        delegate.also { it.textFormatter = textFormatter }
    fun provideAgentVideoDelegate(delegate: AgentVideoDelegate): AdapterDelegate<ChatItems> = delegate
    fun provideAgentAudioDelegate(delegate: AgentAudioDelegate): AdapterDelegate<ChatItems> = delegate
    fun provideDividerDelegate(delegate: DividerDelegate): AdapterDelegate<ChatItems> = delegate
    fun provideUnsupportedDelegate(): AdapterDelegate<ChatItems> = UnsupportedDelegate()
    fun provideContactFormDelegate(delegate: ContactFormDelegate): AdapterDelegate<ChatItems> = delegate
    fun provideSystemMessageDelegate(delegate: SystemMessageDelegate): AdapterDelegate<ChatItems> = delegate
    fun provideRatingDelegate(delegate: RatingDelegate): AdapterDelegate<ChatItems> = delegate

    fun provideDelegatesManager(delegates: Set<AdapterDelegate<ChatItems>>): AdapterDelegatesManager<ChatItems> =
        AdapterDelegatesManager<ChatItems>().apply { delegates.forEach { addDelegate(it) } }
}
