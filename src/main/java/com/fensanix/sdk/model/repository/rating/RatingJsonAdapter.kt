/*
 * Converts Rating to and from JSON objects with the keys rate and comment. While reading, each key
 * that is seen clears one bit in a mask. If both keys were present, the primary constructor is
 * used. Otherwise the reflected defaults constructor is cached and receives the mask, which
 * selects the arguments that default to an empty string.
 */
package com.fensanix.sdk.model.repository.rating

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class RatingJsonAdapter(moshi: Moshi) : JsonAdapter<Rating>() {

  /**
   * Position 0 is rate and position 1 is comment; any other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rate", "comment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rate")

  @Volatile
  private var constructorRef: Constructor<Rating>? = null

  override fun fromJson(reader: JsonReader): Rating {
    var rate: String? = null
    var comment: String? = null
    // Bit 0 tracks rate and bit 1 tracks comment; -1 means neither has been seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws instead of defaulting to an empty string.
          rate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate", "rate",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
              "comment", reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys present gives 0xfffffffc; with only rate present the mask is 0xfffffffe, so the
    // defaults constructor sets comment to "".
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Rating(
          rate = rate as String,
          comment = comment as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Rating::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The mask decides which of the two arguments are replaced by defaults; the final null fills
      // the marker parameter.
      localConstructor.newInstance(
          rate,
          comment,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Rating?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both properties are always written, even when empty.
    writer.beginObject()
    writer.name("rate")
    stringAdapter.toJson(writer, value_.rate)
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }

  /**
   * 28 equals 21 prefix characters plus 6 for Rating plus the closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Rating").append(')') }
}
