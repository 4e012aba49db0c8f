/*
 * Maps PushUser to and from a JSON object with push_id and user, reading and writing both through
 * one String adapter. Reading ignores unknown keys and lets a repeated key overwrite the earlier
 * value. It throws on an explicit null and, once the object closes, throws if either key is
 * absent. Writing rejects a null value and emits both keys in a fixed order.
 */
package com.fensanix.sdk.model.pojo.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushUserJsonAdapter(moshi: Moshi) : JsonAdapter<PushUser>() {
    private val options: JsonReader.Options = JsonReader.Options.of("push_id", "user")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pushId")
    /**
     * The label matches the short U(...) form that PushUser.toString uses.
     */
    override fun toString(): String = "GeneratedJsonAdapter(U)"
    override fun fromJson(reader: JsonReader): PushUser {
        var localReader = reader
        localReader.beginObject()
        var pushId: String? = null
        var user: String? = null
        while (localReader.hasNext()) {
            // Index 0 is push_id and 1 is user, following the order given to Options.of; -1 marks
            // any other name.
            when (localReader.selectName(this.options)) {
                -1 -> {
                    localReader.skipName()
                    localReader.skipValue()
                }
                0 -> {
                    pushId = this.stringAdapter.fromJson(localReader)
                    if (pushId == null) {
                        throw Util.unexpectedNull("pushId", "push_id", localReader)
                    }
                }
                1 -> {
                    user = this.stringAdapter.fromJson(localReader)
                    if (user == null) {
                        throw Util.unexpectedNull("user", "user", localReader)
                    }
                }
            }
        }
        localReader.endObject()
        // A missing pushId is reported before user, so an empty object {} fails naming push_id.
        return if (pushId == null) {
            throw Util.missingProperty("pushId", "push_id", localReader)
        } else if (user == null) {
            throw Util.missingProperty("user", "user", localReader)
        } else {
            PushUser(pushId, user)
        }
    }

    override fun toJson(writer: JsonWriter, value: PushUser?) {
        var localWriter = writer
        var localValue = value
        if (localValue == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        localWriter.beginObject()
        localWriter.name("push_id")
        this.stringAdapter.toJson(localWriter, localValue.pushId)
        localWriter.name("user")
        this.stringAdapter.toJson(localWriter, localValue.user)
        localWriter.endObject()
    }
}
