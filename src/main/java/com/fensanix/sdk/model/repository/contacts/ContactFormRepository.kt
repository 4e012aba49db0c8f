/*
 * Declares storage for contact data: a ContactForm or ContactInfo, CustomData fields and a timeout
 * flag, within a ProfileStateSource scope.
 */
package com.fensanix.sdk.model.repository.contacts

import com.fensanix.sdk.model.pojo.CustomData
import com.fensanix.sdk.support.builders.ContactInfo
import statesource.ProfileStateSource

interface ContactFormRepository {
    fun getScope(): ProfileStateSource
    fun clear()
    fun saveForm(contactForm: ContactForm)
    fun saveContactInfo(contactInfo: ContactInfo)
    fun setCustomFields(customDataFields: List<CustomData>)
    fun setHasTimeout(hasTimeout: Boolean)
}
