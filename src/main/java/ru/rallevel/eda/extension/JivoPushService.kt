/*
 * Push service that forwards each newly issued push token to SupportChat.
 */
package ru.rallevel.eda.extension

import chat.SupportChat
import push.PushMessagingService

class JivoPushService : PushMessagingService() {
    override fun onNewToken(token: String) {
        SupportChat.updatePushToken(token)
    }
}
