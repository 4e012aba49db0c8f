/*
 * Converts Device to and from a JSON object with keys device_id, platform and token, using one
 * shared String adapter for all three. Reading scans keys in any order, skips unknown ones and
 * rejects explicit nulls. Only after the object closes does it check that the two required keys
 * appeared. When platform was absent, it builds the object through Kotlin's synthetic defaults
 * constructor, which it finds once by reflection and caches in a volatile field, so the declared
 * default applies. Writing always emits all three keys in a fixed order.
 */
package com.fensanix.sdk.model.pojo.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceJsonAdapter(moshi: Moshi) : JsonAdapter<Device>() {
    /**
     * The key order here fixes the indices selectName returns: 0 is device_id, 1 is platform, 2 is
     * token, and -1 is any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_id", "platform", "token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")
    /**
     * The reflective lookup of the defaults constructor is cached here so only the first parse
     * that omits platform pays for it; volatile makes the cached reference visible across threads.
     */
    @Volatile
    private var constructor: Constructor<Device>? = null
    override fun toString(): String = "GeneratedJsonAdapter(Device)"
    override fun fromJson(reader: JsonReader): Device {
        var localReader = reader
        localReader.beginObject()
        var deviceId: String? = null
        var platform: String? = null
        var token: String? = null
        // Bit 1 cleared means "platform" was present; otherwise the default constructor fills it in.
        var mask0 = -1
        while (localReader.hasNext()) {
            // A repeated key simply overwrites the earlier value, so the last occurrence wins.
            when (localReader.selectName(this.options)) {
                -1 -> {
                    localReader.skipName()
                    localReader.skipValue()
                }
                0 -> {
                    deviceId = this.stringAdapter.fromJson(localReader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("deviceId", "device_id", localReader)
                    }
                }
                1 -> {
                    platform = this.stringAdapter.fromJson(localReader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", localReader)
                    }
                    // -3 is every bit set except bit 1 (value 2), so -1 and -3 gives -3.
                    mask0 = mask0 and -3
                }
                2 -> {
                    token = this.stringAdapter.fromJson(localReader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", localReader)
                    }
                }
            }
        }
        localReader.endObject()
        // When every optional parameter is present, mask0 is exactly -3, so the ordinary
        // constructor can be called directly.
        var localObject = if (mask0 == -3) {
            if (deviceId == null) {
                throw Util.missingProperty("deviceId", "device_id", localReader)
            }
            if (token == null) {
                throw Util.missingProperty("token", "token", localReader)
            }
            Device(deviceId, platform as String, token)
        } else {
            // The signature is the three String parameters plus the Int mask and the marker type
            // that Kotlin appends to a constructor with default values.
            val constructorRef = this.constructor ?: Device::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructor = it
            }
            val tokenString = token
            val deviceIdString = deviceId
            val result = if (deviceIdString == null) {
                throw Util.missingProperty("deviceId", "device_id", localReader)
            } else if (tokenString == null) {
                throw Util.missingProperty("token", "token", localReader)
            } else {
                // Example: {"device_id":"d","token":"t"} leaves mask0 at -1, so bit 1 is set,
                // platform is passed as null and the constructor substitutes "android"; the
                // trailing null fills the marker slot.
                constructorRef.newInstance(deviceIdString, platform, tokenString, mask0, null)
            }
            return result
        }
        return localObject
    }

    override fun toJson(writer: JsonWriter, value: Device?) {
        var localWriter = writer
        var localValue = value
        if (localValue == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        localWriter.beginObject()
        localWriter.name("device_id")
        this.stringAdapter.toJson(localWriter, localValue.deviceId)
        localWriter.name("platform")
        // platform is written even when it equals the default, so reading this output back takes
        // the direct-constructor path.
        this.stringAdapter.toJson(localWriter, localValue.platform)
        localWriter.name("token")
        this.stringAdapter.toJson(localWriter, localValue.token)
        localWriter.endObject()
    }
}
