/*
 * Converts MCDailyUserData to and from a JSON object with four keys using Moshi. fromJson accepts
 * the keys in any order and skips unknown ones. It rejects an explicit null for any key and
 * records each key it sees by clearing a bit in a mask. When all four keys are present it calls
 * the primary constructor; otherwise it calls a defaults constructor, found by reflection and
 * cached in a volatile field, so that the missing properties take their declared defaults. toJson
 * always writes all four keys in a fixed order.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi as MeditationExperience
import com.squareup.moshi.JsonReader as PlaylistFragment
import com.squareup.moshi.JsonReader.Options as RatingRepository
import com.squareup.moshi.JsonAdapter as ToggleAction
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ProfileFragment

class MCDailyUserDataJsonAdapter(
  moshi: MeditationExperience,
) : ToggleAction<MCDailyUserData>() {
  /**
   * The position of each name sets the index that selectName returns (0 to 3), and each index
   * clears its own mask bit (1, 2, 4, 8).
   */
  private val options: RatingRepository = RatingRepository.of("playCount", "playLimit",
      "isLastInSeries", "locked")

  private val intAdapter: ToggleAction<Int> =
      moshi.adapter(Int::class.java, emptySet(), "playCount")

  private val booleanAdapter: ToggleAction<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isLastInSeries")

  @Volatile
  private var constructorRef: Constructor<MCDailyUserData>? = null

  override fun toString(): String = StringBuilder(37).append("GeneratedJsonAdapter(MCDailyUserData)").toString()

  override fun fromJson(reader: PlaylistFragment): MCDailyUserData {
    // These starting values are only read through the non-null assertions or the reflective call,
    // and in that call the mask decides whether a value or the default is used.
    var playCount: Int? = 0
    var playLimit: Int? = 0
    var isLastInSeries: Boolean? = false
    var locked: Boolean? = false
    // Each cleared bit marks a property that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          playCount = intAdapter.fromJson(reader) ?: throw ProfileFragment.unexpectedNull("playCount",
              "playCount", reader)

          mask = mask and 1.inv()
        }
        1 -> {
          playLimit = intAdapter.fromJson(reader) ?: throw ProfileFragment.unexpectedNull("playLimit",
              "playLimit", reader)

          mask = mask and 2.inv()
        }
        2 -> {
          isLastInSeries = booleanAdapter.fromJson(reader) ?: throw ProfileFragment.unexpectedNull("isLastInSeries", "isLastInSeries",
              reader)

          mask = mask and 4.inv()
        }
        3 -> {
          locked = booleanAdapter.fromJson(reader) ?: throw ProfileFragment.unexpectedNull("locked", "locked",
              reader)

          mask = mask and 8.inv()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with its four low bits cleared, so it means every key was seen. If only playCount
    // arrives, the mask is -2 and control falls through to the reflective path.
    if (mask == -16) {
      return MCDailyUserData(
        playCount = playCount!!,
        playLimit = playLimit!!,
        isLastInSeries = isLastInSeries!!,
        locked = locked!!
      )
    }

    // Some properties were missing: use the synthetic constructor that applies the defaults
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The lookup runs only while the cache is empty. The extra Int parameter carries the mask
      // and the last parameter is the marker type. Two threads may both do the lookup, and the
      // volatile write lets later readers see the stored result.
      localConstructor = MCDailyUserData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, ProfileFragment.DEFAULT_CONSTRUCTOR_MARKER)

      this.constructorRef = localConstructor
    }

    // Bits still set select defaults. With a mask of -2, playLimit, isLastInSeries and locked get
    // their defaults and playCount comes from the JSON.
    return localConstructor.newInstance(
        playCount,
        playLimit,
        isLastInSeries,
        locked,
        mask,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: MCDailyUserData?) {
    // A null value is rejected here; wrapping the adapter with nullSafe handles null before this
    // method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("playCount")
    intAdapter.toJson(writer, value_.playCount)

    writer.name("playLimit")
    intAdapter.toJson(writer, value_.playLimit)

    writer.name("isLastInSeries")
    booleanAdapter.toJson(writer, value_.isLastInSeries)

    writer.name("locked")
    booleanAdapter.toJson(writer, value_.locked)

    writer.endObject()
  }
}
