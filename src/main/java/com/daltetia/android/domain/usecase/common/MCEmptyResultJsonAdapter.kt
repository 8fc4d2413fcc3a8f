/*
 * Reads and writes MCEmptyResult as a JSON object whose only known key is "id". fromJson skips
 * other keys, rejects a null id and clears bit 0 of a mask when the id is present. The primary
 * constructor is used when the id was seen; otherwise a cached defaults constructor applies the
 * default. toJson always writes the id.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi as MeditationExperience
import com.squareup.moshi.JsonReader as PlaylistFragment
import com.squareup.moshi.JsonReader.Options as RatingRepository
import com.squareup.moshi.JsonAdapter as ToggleAction
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ProfileFragment

class MCEmptyResultJsonAdapter(
  moshi: MeditationExperience,
) : ToggleAction<MCEmptyResult>() {
  private val options: RatingRepository = RatingRepository.of("id")

  private val stringAdapter: ToggleAction<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<MCEmptyResult>? = null

  override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(MCEmptyResult)").toString()

  override fun fromJson(reader: PlaylistFragment): MCEmptyResult {
    var id: String? = null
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
          // A JSON null throws instead of falling back to the default, because the default only
          // applies when the key is absent.
          id = stringAdapter.fromJson(reader) ?: throw ProfileFragment.unexpectedNull("id", "id", reader)

          mask = mask and 1.inv()
        }
      }
    }
    reader.endObject()
    // -2 is -1 with bit 0 cleared, so the id was present. For {} the mask stays -1 and the default
    // id is used.
    if (mask == -2) {
      return MCEmptyResult(
        id = id!!
      )
    }

    // Some properties were missing: use the synthetic constructor that applies the defaults
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The signature is the id, then the Int mask, then the marker parameter. It is looked up
      // once and then reused through constructorRef.
      localConstructor = MCEmptyResult::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, ProfileFragment.DEFAULT_CONSTRUCTOR_MARKER)

      this.constructorRef = localConstructor
    }

    // A null id is passed only when bit 0 is still set, and in that case the constructor replaces
    // it with the default.
    return localConstructor.newInstance(
        id,
        mask,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: MCEmptyResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.endObject()
  }
}
