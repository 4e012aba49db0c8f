/*
 * Converts SocketMessage objects to and from JSON, mapping seven string keys of which only "type"
 * is required and non-null. fromJson clears one mask bit per optional key it finds. It picks the
 * plain constructor when all optional keys are present and otherwise a cached reflective defaults
 * constructor that receives the mask. toJson writes all seven keys in a fixed order.
 */
package com.fensanix.sdk.model.pojo.socket

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SocketMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SocketMessage>() {
  /**
   * The index order here matches the when branches in fromJson, from type at 0 to parent at 6.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("type", "data", "id", "context", "to", "from", "parent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<SocketMessage>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SocketMessage").append(')')
      }

  override fun fromJson(reader: JsonReader): SocketMessage {
    var type: String? = null
    var data: String? = null
    var id: String? = null
    var context: String? = null
    var to: String? = null
    var from: String? = null
    var parent: String? = null
    // Bit 0 is never cleared because type has no default; bits 1 to 6 track data, id, context, to,
    // from and parent.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for type throws at once, while a missing type is only caught after the
        // object ends.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> {
          data = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          context = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          to = nullableStringAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          from = nullableStringAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          parent = nullableStringAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff81 means bits 1 to 6 are all clear, so every optional key was present. For example,
    // without "id" bit 2 stays set, the mask is 0xffffff85 and the defaults path runs.
    return if (mask == 0xffffff81.toInt()) {
      SocketMessage(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = data,
          id = id,
          context = context,
          to = to,
          from = from,
          parent = parent
      )
    } else {
      // The parameter types mirror the seven properties plus the mask and a marker. The lookup is
      // cached in the volatile constructorRef, so at worst concurrent first calls repeat it.
      val localConstructor: Constructor<SocketMessage> = this.constructorRef ?:
          SocketMessage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Type is checked here as well, since the mask never records whether it arrived; the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          data,
          id,
          context,
          to,
          from,
          parent,
          mask,
          null
      )
    }
  }

  /**
   * Null values are handed to the adapter as JSON null; whether their names are emitted depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SocketMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    nullableStringAdapter.toJson(writer, value_.data)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("context")
    nullableStringAdapter.toJson(writer, value_.context)
    writer.name("to")
    nullableStringAdapter.toJson(writer, value_.to)
    writer.name("from")
    nullableStringAdapter.toJson(writer, value_.from)
    writer.name("parent")
    nullableStringAdapter.toJson(writer, value_.parent)
    writer.endObject()
  }
}
