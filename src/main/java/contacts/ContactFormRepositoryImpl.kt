package contacts

import com.fensanix.sdk.model.pojo.CustomData
import com.fensanix.sdk.model.repository.contacts.ContactForm
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository
import com.fensanix.sdk.support.async.Schedulers
import com.fensanix.sdk.support.builders.ContactInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import core.StateHolder
import domain.SendUserInfoUseCase
import statesource.ProfileStateSource
import storage.KeyValueStorage
import javax.inject.Inject
import javax.inject.Provider

/** The contact form: what the client or the app filled in, and whether the form is still to be shown. */
data class ContactFormState(val form: ContactForm? = null, val hasTimeout: Boolean = false) {
    val isFilled: Boolean get() = form != null
}

/**
 * Keeps the client's contact details and the app's custom fields in storage (as JSON) and sends
 * them to the server through [SendUserInfoUseCase] (it sends only while the socket is connected).
 */
class ContactFormRepositoryImpl @Inject constructor(
    schedulers: Schedulers,
    private val storage: KeyValueStorage,
    moshi: Moshi,
    private val sendUserInfoUseCase: Provider<SendUserInfoUseCase>
) : StateHolder<ContactFormState>(schedulers, "ContactForm", ContactFormState()), ContactFormRepository {

    private val formAdapter = moshi.adapter(ContactForm::class.java)
    private val customDataAdapter = moshi.adapter<List<CustomData>>(Types.newParameterizedType(List::class.java, CustomData::class.java))

    init {
        updateStateInDispatchingThread {
            map { state -> storage.contactInfo.takeIf { it.isNotEmpty() }?.let { state.copy(form = formAdapter.fromJson(it)) } ?: state }
        }
    }

    override fun getScope(): ProfileStateSource = observableState()

    override fun clear() = updateStateInDispatchingThread {
        map { ContactFormState() }
        sideEffect { storage.contactInfo = ""; storage.hasSentContactInfo = false }
    }

    override fun saveForm(contactForm: ContactForm) = updateStateInDispatchingThread {
        map { it.copy(form = contactForm) }
        sideEffect {
            storage.contactInfo = formAdapter.toJson(contactForm)
            storage.hasSentContactInfo = false
            sendUserInfoUseCase.get().execute()
        }
    }

    override fun saveContactInfo(contactInfo: ContactInfo) =
        saveForm(ContactForm(name = contactInfo.name, phone = contactInfo.phone, email = contactInfo.email))

    override fun setCustomFields(customDataFields: List<CustomData>) {
        storage.customData = customDataAdapter.toJson(customDataFields)
    }

    override fun setHasTimeout(hasTimeout: Boolean) = updateStateInDispatchingThread {
        map { it.copy(hasTimeout = hasTimeout) }
    }
}
