/*
 * Reads and writes HistoryResult as an object with an optional "result" key. fromJson records in a
 * bit mask whether that key appeared and picks a constructor to match. toJson always writes the
 * key, even when result is null.
 */
package com.fensanix.sdk.model.pojo.history

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class HistoryResultJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val historyAdapter: JsonAdapter<History> = moshi.adapter(History::class.java,
      emptySet(), "result")

  /**
   * The default-arguments constructor is looked up by reflection the first time it is needed and
   * reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<HistoryResult>? = null

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("HistoryResult").append(')')
  }

  override fun toJson(writer: JsonWriter, value_: HistoryResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    historyAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): HistoryResult {
    var result: History? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check because result is nullable, so a JSON null is stored as null.
          result = historyAdapter.fromJson(reader)
          // Bit 0 cleared: "result" was present.
          mask0 = -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means the key was read, so the plain constructor gets the parsed value directly.
    if (mask0 == -2) {
      return HistoryResult(
          result = result
      )
    }
    // Missing properties are filled in by the synthetic default-arguments constructor.
    val localConstructor: Constructor<HistoryResult> = this.constructorRef
        ?: HistoryResult::class.java.getDeclaredConstructor(History::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Here mask0 is still -1, so bit 0 tells the constructor to use the default for result. The
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(result, mask0, null)
  }
}
