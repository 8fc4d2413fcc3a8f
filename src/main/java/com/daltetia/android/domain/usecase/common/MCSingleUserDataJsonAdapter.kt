/*
 * Converts MCSingleUserData to and from a JSON object with Moshi. Per-type delegate adapters are
 * built once from the Moshi instance and read and write each property. fromJson matches keys by
 * their position in options and records which defaulted keys appeared in a bitmask. When every
 * defaulted key appeared, it calls the primary constructor. Otherwise it calls the synthetic
 * defaults constructor by reflection, which is looked up once and cached in constructorRef, while
 * toJson writes all nine keys in one fixed order.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor
import java.util.Date

import com.squareup.moshi.internal.Util

class MCSingleUserDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MCSingleUserData>() {
  /**
   * Key order here fixes the indexes selectName returns, and the when branches and mask bits in
   * fromJson depend on them, so reordering names means reordering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isFavourite", "lastPlayedPercent",
      "lastPlayedAt", "locked", "lastPlayedSeconds", "feedScheduledAt", "lastPlayedVariantId",
      "defaultVariant", "upgradeTo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isFavourite")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "lastPlayedPercent")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "lastPlayedAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastPlayedVariantId")

  private val nullableMCUpgradeToAdapter: JsonAdapter<MCUpgradeTo?> =
      moshi.adapter(MCUpgradeTo::class.java, emptySet(), "upgradeTo")

  override fun toString(): String = "GeneratedJsonAdapter(MCSingleUserData)"

  /**
   * Volatile so that a constructor cached by one thread is visible to the others; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MCSingleUserData>? = null

  override fun fromJson(reader: JsonReader): MCSingleUserData {
    // Initial values matter only when a key is present. For an absent key, the mask bit stays set
    // and the defaults constructor uses the class default instead, so a missing locked yields
    // true, not this false.
    var isFavourite: Boolean? = false
    var lastPlayedPercent: Int? = 0
    var lastPlayedAt: Date? = null
    var locked: Boolean? = false
    var lastPlayedSeconds: Int? = 0
    var feedScheduledAt: Date? = null
    var lastPlayedVariantId: String? = null
    var defaultVariant: String? = null
    var upgradeTo: MCUpgradeTo? = null
    // All 32 bits start set, and each present defaulted key clears its own bit, from bit 0 for
    // isFavourite through bit 7 for defaultVariant.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isFavourite = booleanAdapter.fromJson(reader)
          if (isFavourite == null) {
            // An explicit JSON null for a non-null property throws here instead of falling back to
            // the default.
            throw Util.unexpectedNull("isFavourite", "isFavourite", reader)
          }

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lastPlayedPercent = intAdapter.fromJson(reader)
          if (lastPlayedPercent == null) {
            throw Util.unexpectedNull("lastPlayedPercent", "lastPlayedPercent", reader)
          }

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Dates accept a JSON null, which is kept as null and still counts as present for the
          // mask.
          lastPlayedAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          locked = booleanAdapter.fromJson(reader)
          if (locked == null) {
            throw Util.unexpectedNull("locked", "locked", reader)
          }

          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          lastPlayedSeconds = intAdapter.fromJson(reader)
          if (lastPlayedSeconds == null) {
            throw Util.unexpectedNull("lastPlayedSeconds", "lastPlayedSeconds", reader)
          }

          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          feedScheduledAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          lastPlayedVariantId = stringAdapter.fromJson(reader)
          if (lastPlayedVariantId == null) {
            throw Util.unexpectedNull("lastPlayedVariantId", "lastPlayedVariantId", reader)
          }

          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          defaultVariant = stringAdapter.fromJson(reader)
          if (defaultVariant == null) {
            throw Util.unexpectedNull("defaultVariant", "defaultVariant", reader)
          }

          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // An absent or null upgradeTo stays null in both constructor paths.
          upgradeTo = nullableMCUpgradeToAdapter.fromJson(reader)
          // No default value, so no mask update.
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are consumed and dropped rather than stored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Equality holds only if all eight low bits were cleared; for example, JSON lacking only
    // locked leaves mask0 at 0xffffff08, which forces the reflective path.
    return if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MCSingleUserData(
          isFavourite = isFavourite!!,
          lastPlayedPercent = lastPlayedPercent!!,
          lastPlayedAt = lastPlayedAt,
          locked = locked!!,
          lastPlayedSeconds = lastPlayedSeconds!!,
          feedScheduledAt = feedScheduledAt,
          lastPlayedVariantId = lastPlayedVariantId as String,
          defaultVariant = defaultVariant as String,
          upgradeTo = upgradeTo
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<MCSingleUserData> = this.constructorRef ?:
          MCSingleUserData::class.java.getDeclaredConstructor(
              Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Date::class.java,
              Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Date::class.java,
              String::class.java,
              String::class.java,
              MCUpgradeTo::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with declared
      // defaults, and the trailing null fills the marker parameter.
      localConstructor.newInstance(
          isFavourite,
          lastPlayedPercent,
          lastPlayedAt,
          locked,
          lastPlayedSeconds,
          feedScheduledAt,
          lastPlayedVariantId,
          defaultVariant,
          upgradeTo,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MCSingleUserData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Non-null properties are always written, so their keys reach fromJson on a round trip;
    // whether null dates or a null upgradeTo appear depends on the writer's null settings.
    writer.beginObject()
    writer.name("isFavourite")
    booleanAdapter.toJson(writer, value_.isFavourite)
    writer.name("lastPlayedPercent")
    intAdapter.toJson(writer, value_.lastPlayedPercent)
    writer.name("lastPlayedAt")
    nullableDateAdapter.toJson(writer, value_.lastPlayedAt)
    writer.name("locked")
    booleanAdapter.toJson(writer, value_.locked)
    writer.name("lastPlayedSeconds")
    intAdapter.toJson(writer, value_.lastPlayedSeconds)
    writer.name("feedScheduledAt")
    nullableDateAdapter.toJson(writer, value_.feedScheduledAt)
    writer.name("lastPlayedVariantId")
    stringAdapter.toJson(writer, value_.lastPlayedVariantId)
    writer.name("defaultVariant")
    stringAdapter.toJson(writer, value_.defaultVariant)
    writer.name("upgradeTo")
    nullableMCUpgradeToAdapter.toJson(writer, value_.upgradeTo)
    writer.endObject()
  }
}
