/*
 * Reads and writes HistoryMessage objects whose seven fields are all required and non-null. Two
 * shared delegates handle every field, one for strings and one for primitive longs. fromJson fills
 * nullable locals as keys arrive in any order and checks each one after the object closes, so an
 * absent key fails only at construction, while an explicit JSON null fails at once. toJson always
 * emits the seven keys in a fixed order.
 */
package com.fensanix.sdk.model.pojo.history

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class HistoryMessageJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryMessage>() {
  /**
   * This order fixes the indices selectName returns, from 0 for type to 6 for from_id, matching
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "text", "msg_id",
      "chat_id", "from", "created_ts", "from_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * A primitive long type, so msgId, chatId and createdTs all share this adapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "msgId")

  /**
   * 36 is 21 prefix characters, 14 for HistoryMessage and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("HistoryMessage").append(')')
  }

  public override fun toJson(writer: JsonWriter, value_: HistoryMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("msg_id")
    longAdapter.toJson(writer, (value_.msgId))
    writer.name("chat_id")
    longAdapter.toJson(writer, (value_.chatId))
    writer.name("from")
    stringAdapter.toJson(writer, value_.from)
    writer.name("created_ts")
    longAdapter.toJson(writer, (value_.createdTs))
    writer.name("from_id")
    stringAdapter.toJson(writer, value_.fromId)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): HistoryMessage {
    var type: String? = null
    var text: String? = null
    var msgId: Long? = null
    var chatId: Long? = null
    var from: String? = null
    var createdTs: Long? = null
    var fromId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value: two msg_id entries, 5 then 9, leave msgId as 9.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        2 -> msgId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgId", "msg_id", reader)
        3 -> chatId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatId", "chat_id",
            reader)
        4 -> from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from",
            reader)
        5 -> createdTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdTs", "created_ts",
            reader)
        6 -> fromId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromId",
            "from_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws with both the property name and the JSON key, for example msgId and
    // msg_id.
    return HistoryMessage(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        msgId = msgId ?: throw Util.missingProperty("msgId", "msg_id", reader),
        chatId = chatId ?: throw Util.missingProperty("chatId", "chat_id", reader),
        from = from ?: throw Util.missingProperty("from", "from", reader),
        createdTs = createdTs ?: throw Util.missingProperty("createdTs", "created_ts", reader),
        fromId = fromId ?: throw Util.missingProperty("fromId", "from_id", reader)
    )
  }
}
