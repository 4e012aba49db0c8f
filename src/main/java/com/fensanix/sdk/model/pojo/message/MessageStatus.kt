package com.fensanix.sdk.model.pojo.message

/** Where a client message is on its way to the agent; its JSON value is [value]. */
enum class MessageStatus(val value: String) {
    SENDING("sending"), SENT("sent"), DELIVERED("delivered"), SEEN("seen")
}
