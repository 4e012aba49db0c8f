package com.fensanix.sdk.support.builders

/** The client's contact details the app hands to the chat. */
data class ContactInfo(
    val name: String,
    val phone: String,
    val email: String
) {
    /**
     * Builder, as the app calls it: `g(name)`, `h(phone)`, `f(email)`, then `a()` builds.
     */
    class a_2 {
        private var name = ""
        private var phone = ""
        private var email = ""

        fun g(name: String?) = apply { this.name = name.orEmpty() }

        fun h(phone: String) = apply { this.phone = phone }

        fun f(email: String) = apply { this.email = email }

        fun a(): ContactInfo = ContactInfo(name, phone, email)
    }
}
