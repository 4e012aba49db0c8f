/*
 * Converts AccessResponse to and from JSON objects whose keys match its eight properties. fromJson
 * stores each key in a local variable. It then uses the primary constructor when "ok" was present,
 * or a Kotlin default-arguments constructor found by reflection and cached when it was absent.
 * toJson writes all eight keys in a fixed order, and both directions share the two adapters
 * fetched from the Moshi instance.
 */
package com.fensanix.sdk.model.pojo.file

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class AccessResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccessResponse>() {

    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for "ok"
     * through 7 for "key", and -1 for any other name.
     */
    private val options = JsonReader.Options.of(
        "ok", "url", "date", "policy", "credential", "algorithm", "signature", "key",
    )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isOk")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<AccessResponse>? = null

    override fun fromJson(reader: JsonReader): AccessResponse {
        var isOk = false
        var url: String? = null
        var date: String? = null
        var policy: String? = null
        var credential: String? = null
        var algorithm: String? = null
        var signature: String? = null
        var key: String? = null
        // Bit 0 stays set while "ok" is absent, so the default constructor supplies it.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins. An explicit JSON
            // null for any key throws at once instead of being treated as absent.
            when (reader.selectName(options)) {
                // Clearing bit 0 records that "ok" was read. For example, -1 (all bits set)
                // becomes 0xfffffffe, the value the check after the loop tests for.
                0 -> { isOk = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOk", "ok", reader); mask = mask and 0xfffffffe.toInt() }
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                2 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                3 -> policy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policy", "policy", reader)
                4 -> credential = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credential", "credential", reader)
                5 -> algorithm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("algorithm", "algorithm", reader)
                6 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature", "signature", reader)
                7 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Only bit 0 is ever cleared, so mask is either -1 or this value. Equal means every
        // parameter was supplied and no default is needed.
        if (mask == 0xfffffffe.toInt()) {
            return AccessResponse(
                isOk = isOk,
                url = url ?: throw Util.missingProperty("url", "url", reader),
                date = date ?: throw Util.missingProperty("date", "date", reader),
                policy = policy ?: throw Util.missingProperty("policy", "policy", reader),
                credential = credential ?: throw Util.missingProperty("credential", "credential", reader),
                algorithm = algorithm ?: throw Util.missingProperty("algorithm", "algorithm", reader),
                signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
                key = key ?: throw Util.missingProperty("key", "key", reader),
            )
        }
        // Reached only when "ok" was absent. The parameter list mirrors the primary constructor,
        // then adds the Int mask and the DefaultConstructorMarker that Kotlin appends to a
        // constructor with default arguments.
        val localConstructor: Constructor<AccessResponse> = this.constructorRef
            ?: AccessResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // With mask -1, bit 0 is set, so the constructor uses the declared default false for isOk
        // and ignores the value passed here. The trailing null fills the marker slot. Required
        // strings are still checked, so a missing "url" throws missingProperty.
        return localConstructor.newInstance(
            isOk,
            url ?: throw Util.missingProperty("url", "url", reader),
            date ?: throw Util.missingProperty("date", "date", reader),
            policy ?: throw Util.missingProperty("policy", "policy", reader),
            credential ?: throw Util.missingProperty("credential", "credential", reader),
            algorithm ?: throw Util.missingProperty("algorithm", "algorithm", reader),
            signature ?: throw Util.missingProperty("signature", "signature", reader),
            key ?: throw Util.missingProperty("key", "key", reader),
            mask,
            null,
        )
    }

    /**
     * Every property is written, including isOk when false, so a decoded object written back
     * always carries all eight keys.
     */
    override fun toJson(writer: JsonWriter, value_: AccessResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ok"); booleanAdapter.toJson(writer, value_.isOk)
        writer.name("url"); stringAdapter.toJson(writer, value_.url)
        writer.name("date"); stringAdapter.toJson(writer, value_.date)
        writer.name("policy"); stringAdapter.toJson(writer, value_.policy)
        writer.name("credential"); stringAdapter.toJson(writer, value_.credential)
        writer.name("algorithm"); stringAdapter.toJson(writer, value_.algorithm)
        writer.name("signature"); stringAdapter.toJson(writer, value_.signature)
        writer.name("key"); stringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AccessResponse)"
}
