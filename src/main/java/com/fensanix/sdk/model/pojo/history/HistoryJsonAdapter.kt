/*
 * Converts History to and from a JSON object with a single "messages" array, delegating the list
 * to a Moshi adapter for List<HistoryMessage>. Reading collects that field while skipping unknown
 * keys, then builds History only if the field was found.
 */
package com.fensanix.sdk.model.pojo.history

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class HistoryJsonAdapter(moshi: Moshi) : JsonAdapter<History>() {
  private val options: JsonReader.Options = JsonReader.Options.of("messages")

  /**
   * The parameterized type keeps the HistoryMessage element type, which List::class.java alone
   * would lose.
   */
  private val messagesAdapter: JsonAdapter<List<HistoryMessage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HistoryMessage::class.java), emptySet(),
      "messages")

  /**
   * Capacity 29 is the exact length: 21 for the prefix, 7 for the name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("History").append(')') }

  public override fun toJson(writer: JsonWriter, value_: History?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    messagesAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): History {
    var messages: List<HistoryMessage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for messages is rejected here, and a repeated key overwrites the earlier
        // list.
        0 -> messages = messagesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("messages", "messages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return History(
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
    )
  }
}
