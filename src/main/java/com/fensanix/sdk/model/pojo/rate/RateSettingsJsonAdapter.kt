/*
 * Converts RateSettings to and from a JSON object through Moshi, mapping snake_case keys such as
 * condition_name onto the Kotlin properties. Reading walks the object once and keeps each known
 * field in a local variable. It then builds the instance with the plain constructor, or with
 * Kotlin's defaults constructor found by reflection when some optional titles were absent. Writing
 * emits all seven keys in a fixed order. The per-type adapters are fetched from the Moshi instance
 * once, at construction, and both directions share them.
 */
package com.fensanix.sdk.model.pojo.rate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RateSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<RateSettings>() {
  /**
   * Holds the reflectively found defaults constructor. Volatile makes a lookup done on one thread
   * visible to others, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorCache: Constructor<RateSettings>? = null

  /**
   * The key order fixes the indices that selectName returns, and the when branches in fromJson
   * depend on those indices, so keys must not be reordered without updating the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "icon", "condition_name", "condition_value", "custom_title", "good_rate_title",
      "bad_rate_title")

  private val typeAdapter: JsonAdapter<RateSettings.Type2> =
      moshi.adapter(RateSettings.Type2::class.java, emptySet(), "type")

  private val iconAdapter: JsonAdapter<RateSettings.Icon> =
      moshi.adapter(RateSettings.Icon::class.java, emptySet(), "icon")

  private val conditionNameAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "conditionName")

  private val conditionValueAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "conditionValue")

  /**
   * The custom, good and bad rate titles all share this adapter, and its type allows null, so
   * those keys may hold JSON null.
   */
  private val customTitleAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "customTitle")

  override fun fromJson(reader: JsonReader): RateSettings {
    var type: RateSettings.Type2? = null
    var icon: RateSettings.Icon? = null
    var conditionName: String? = null
    var conditionValue: Int? = null
    var customTitle: String? = null
    var goodRateTitle: String? = null
    var badRateTitle: String? = null

    // Every bit starts set. Bits 0x10, 0x20 and 0x40 are cleared when custom_title,
    // good_rate_title and bad_rate_title are read, even if the value read is null. Any bit still
    // set tells the defaults constructor to use that property's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The four required fields throw at once on an explicit JSON null. An absent key is only
        // detected after the loop ends.
        0 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          icon = iconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
        }
        2 -> {
          conditionName = conditionNameAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("conditionName", "condition_name", reader)
        }
        3 -> {
          conditionValue = conditionValueAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("conditionValue", "condition_value", reader)
        }
        4 -> {
          customTitle = customTitleAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          goodRateTitle = customTitleAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          badRateTitle = customTitleAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are skipped, so extra fields in the payload do not fail
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all three titles were seen, -1 with 0x10, 0x20 and 0x40 cleared equals 0xffffff8f, so
    // no defaults are needed. For example, a missing good_rate_title leaves 0x20 set, and parsing
    // takes the reflective branch.
    if (mask0 == 0xffffff8f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RateSettings(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
          conditionName = conditionName ?: throw Util.missingProperty("conditionName",
              "condition_name", reader),
          conditionValue = conditionValue ?: throw Util.missingProperty("conditionValue",
              "condition_value", reader),
          customTitle = customTitle,
          goodRateTitle = goodRateTitle,
          badRateTitle = badRateTitle
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, caching it for later calls
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RateSettings> = this.constructorCache ?:
          RateSettings::class.java.getDeclaredConstructor(
              RateSettings.Type2::class.java, RateSettings.Icon::class.java, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorCache = it }
      // Absent titles are passed as null here, but their mask bits are still set, so the
      // constructor substitutes each property's default instead of the null.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          icon ?: throw Util.missingProperty("icon", "icon", reader),
          conditionName ?: throw Util.missingProperty("conditionName", "condition_name", reader),
          conditionValue ?: throw Util.missingProperty("conditionValue", "condition_value", reader),
          customTitle,
          goodRateTitle,
          badRateTitle,
          mask0, /*DefaultConstructorMarker*/null)
    }
  }

  /**
   * A null value is rejected, so writing a nullable RateSettings needs this adapter wrapped with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: RateSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("icon")
    iconAdapter.toJson(writer, value.icon)
    writer.name("condition_name")
    conditionNameAdapter.toJson(writer, value.conditionName)
    writer.name("condition_value")
    conditionValueAdapter.toJson(writer, value.conditionValue)
    writer.name("custom_title")
    customTitleAdapter.toJson(writer, value.customTitle)
    writer.name("good_rate_title")
    customTitleAdapter.toJson(writer, value.goodRateTitle)
    writer.name("bad_rate_title")
    customTitleAdapter.toJson(writer, value.badRateTitle)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("RateSettings").append(')')
  }
}
