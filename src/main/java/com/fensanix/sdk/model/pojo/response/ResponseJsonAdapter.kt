/*
 * Converts Response objects to and from JSON with Moshi, reading the "ok" and "error_list" keys.
 * fromJson records in a bit mask which keys it saw, then builds the object through the plain
 * constructor when both keys appeared. When a key is missing, it uses a defaults constructor found
 * by reflection and cached in constructorRef. toJson always writes both keys in a fixed order.
 */
package com.fensanix.sdk.model.pojo.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Response>() {
  /**
   * selectName returns the index of the matched name in this order, so 0 is "ok", 1 is
   * "error_list", and -1 is any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ok", "error_list")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isOk")

  private val listStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "errorList")

  @Volatile
  private var constructorRef: Constructor<Response>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Response").append(')')
      }

  override fun fromJson(reader: JsonReader): Response {
    var isOk: Boolean? = false
    var errorList: List<String>? = null
    // Every bit starts set, and each key found clears its own bit: bit 0 for ok, bit 1 for
    // error_list.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for ok throws instead of falling back to false.
        0 -> {
          // isOk
          isOk = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOk", "ok", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          // errorList
          errorList = listStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys present the mask is 0xfffffffc and the plain constructor is used. If
    // error_list is absent, bit 1 stays set, the mask is 0xfffffffe and the defaults path runs.
    return if (mask == 0xfffffffc.toInt()) {
      Response(
          isOk = isOk as Boolean,
          errorList = errorList
      )
    } else {
      // The defaults constructor takes the values, the mask and a trailing marker argument; it is
      // looked up once and then reused.
      val localConstructor: Constructor<Response> = this.constructorRef ?:
          Response::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          isOk,
          errorList,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ok")
    booleanAdapter.toJson(writer, value_.isOk)
    writer.name("error_list")
    listStringAdapter.toJson(writer, value_.errorList)
    writer.endObject()
  }
}
