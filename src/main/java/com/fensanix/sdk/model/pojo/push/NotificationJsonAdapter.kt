/*
 * Reads and writes Notification as a JSON object with body_loc_key and body_loc_args. It uses a
 * String adapter for the key and a List<String> adapter obtained from Moshi for the arguments.
 * Parsing accepts the keys in any order, skips unknown ones and throws on an explicit null. After
 * the object ends, it throws if either key never appeared. With no default values, the constructor
 * is always called directly.
 */
package com.fensanix.sdk.model.pojo.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationJsonAdapter(moshi: Moshi) : JsonAdapter<Notification>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body_loc_key", "body_loc_args")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    /**
     * The parameterized type List<String> is built at runtime because generic arguments are
     * erased, which lets Moshi pick a collection adapter.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "args")
    override fun toString(): String = "GeneratedJsonAdapter(Notification)"
    override fun fromJson(reader: JsonReader): Notification {
        var localReader = reader
        localReader.beginObject()
        var key: String? = null
        var args: List<String>? = null
        while (localReader.hasNext()) {
            when (localReader.selectName(this.options)) {
                -1 -> {
                    localReader.skipName()
                    localReader.skipValue()
                }
                0 -> {
                    key = this.stringAdapter.fromJson(localReader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "body_loc_key", localReader)
                    }
                }
                1 -> {
                    // An empty array is accepted and yields an empty list; only a JSON null fails.
                    args = this.listAdapter.fromJson(localReader)
                    if (args == null) {
                        throw Util.unexpectedNull("args", "body_loc_args", localReader)
                    }
                }
            }
        }
        localReader.endObject()
        // Example: {"body_loc_key":"k"} reaches here with args still null and fails naming
        // body_loc_args.
        return if (key == null) {
            throw Util.missingProperty("key", "body_loc_key", localReader)
        } else if (args == null) {
            throw Util.missingProperty("args", "body_loc_args", localReader)
        } else {
            Notification(key, args)
        }
    }

    override fun toJson(writer: JsonWriter, value: Notification?) {
        var localWriter = writer
        var localValue = value
        if (localValue == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        localWriter.beginObject()
        localWriter.name("body_loc_key")
        this.stringAdapter.toJson(localWriter, localValue.key)
        localWriter.name("body_loc_args")
        this.listAdapter.toJson(localWriter, localValue.args)
        localWriter.endObject()
    }
}
