package app.contactform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.utils.StringUtilsKt
import com.fensanix.sdk.model.repository.contacts.ContactForm
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository

/**
 * The contact form item: name, e-mail and phone fields (the third field holds the phone), each
 * valid when filled in properly; submitting saves the form, which sends it to the agent.
 */
class ContactFormViewModel(private val contactFormRepository: ContactFormRepository, sent: Boolean) {
    private val name = MutableLiveData("")
    private val email = MutableLiveData("")
    private val phone = MutableLiveData("")
    private val sentData = MutableLiveData(sent)
    private val nameValid = Transformations.map(name) { it.isNotBlank() }
    private val emailValid = Transformations.map(email) { it.isBlank() || StringUtilsKt.isEmailAddress(it) }
    private val phoneValid = Transformations.map(phone) { it.isBlank() || StringUtilsKt.isPhoneNumber(it) }
    private val canSubmit = MediatorLiveData<Boolean>().apply {
        val update = { _: Any? ->
            value = sentData.value != true && nameValid.value == true && emailValid.value == true && phoneValid.value == true &&
                (email.value.orEmpty().isNotBlank() || phone.value.orEmpty().isNotBlank())
        }
        addSource(nameValid, update); addSource(emailValid, update); addSource(phoneValid, update); addSource(sentData, update)
    }

    fun nameText(): MutableLiveData<String> = name
    fun emailText(): MutableLiveData<String> = email
    fun messageText(): MutableLiveData<String> = phone
    fun firstEnabled(): LiveData<Boolean> = nameValid
    fun secondEnabled(): LiveData<Boolean> = emailValid
    fun thirdEnabled(): LiveData<Boolean> = phoneValid
    fun submitEnabled(): LiveData<Boolean> = canSubmit

    /** The footer ("sent") is there once the form is sent. */
    fun footerAvailable(): LiveData<Boolean> = sentData
    fun footerHidden(): LiveData<Boolean> = Transformations.map(sentData) { !it }

    fun submit() {
        if (canSubmit.value != true) return
        contactFormRepository.saveForm(ContactForm(name = name.value.orEmpty().trim(), phone = phone.value.orEmpty().trim(), email = email.value.orEmpty().trim()))
        sentData.value = true
    }
}
