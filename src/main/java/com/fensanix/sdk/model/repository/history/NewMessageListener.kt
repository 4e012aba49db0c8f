/*
 * Callback receiving a new-message event together with an unread flag.
 */
package com.fensanix.sdk.model.repository.history

interface NewMessageListener {
    fun onNewMessage(hasUnread: Boolean)
}
