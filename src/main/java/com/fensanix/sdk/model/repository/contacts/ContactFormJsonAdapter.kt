/*
 * Converts ContactForm to and from JSON objects with the keys name, phone, email and timestamp.
 * While reading, each key that is seen clears one bit in a mask. When every key was present, the
 * primary constructor is called. Otherwise the Kotlin defaults constructor is found by reflection,
 * cached, and given the mask so it knows which arguments to take from their defaults. Writing
 * always emits all four keys.
 */
package com.fensanix.sdk.model.repository.contacts

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ContactFormJsonAdapter(moshi: Moshi) : JsonAdapter<ContactForm>() {

  /**
   * selectName returns these positions: 0 name, 1 phone, 2 email, 3 timestamp, or -1 for any other
   * key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("name", "phone", "email", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Requested with the primitive long type to match the non-null Long property.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  /**
   * Stays null until the first object that lacks a key; volatile so a constructor stored by one
   * thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<ContactForm>? = null

  override fun fromJson(reader: JsonReader): ContactForm {
    var name: String? = null
    var phone: String? = null
    var email: String? = null
    // Placeholder only: if timestamp is absent its mask bit stays set and the defaults constructor
    // supplies the current seconds, ignoring this 0.
    var timestamp: Long? = 0L
    // All bits set means no key seen yet; bit 0 is name, bit 1 phone, bit 2 email, bit 3
    // timestamp.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a present key throws rather than falling back to the default.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four keys present clears bits 0 to 3, giving 0xfffffff0; with only name and email
    // present the mask is 0xfffffffa, so this takes the else branch and phone becomes "" while
    // timestamp becomes the current seconds.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ContactForm(
          name = name as String,
          phone = phone as String,
          email = email as String,
          timestamp = timestamp as Long
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ContactForm::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The mask tells the constructor which arguments to replace with defaults, so the null name,
      // phone or email passed here for missing keys are never used; the trailing null fills the
      // marker parameter.
      localConstructor.newInstance(
          name,
          phone,
          email,
          timestamp,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContactForm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }

  /**
   * Capacity 33 is exactly the length of the result: 21 characters for the prefix, 11 for
   * ContactForm and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ContactForm").append(')') }
}
