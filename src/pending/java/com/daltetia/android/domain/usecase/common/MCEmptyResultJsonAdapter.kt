package com.daltetia.android.domain.usecase.common

import collections.FeatureCardItem
import com.google.android.gms.ads.internal.client.a_2
import json.JsonWriter
import json.MeditationExperience
import json.PlaylistFragment
import json.RatingRepository
import json.ToggleAction
import java.lang.reflect.Constructor
import util.ProfileFragment

/**
 * Maps MCEmptyResult to a JSON object holding only "id". Other names are skipped.
 */
class MCEmptyResultJsonAdapter(
  moshi: MeditationExperience,
) : ToggleAction<MCEmptyResult>() {
  private val options: RatingRepository = RatingRepository.of("id")

  private val stringAdapter: ToggleAction<String> =
      moshi.adapter(String::class.java, FeatureCardItem.emptyAnnotations, "id")

  @Volatile
  private var constructorRef: Constructor<MCEmptyResult>? = null

  override fun toString(): String = a_2.k(35, "GeneratedJsonAdapter(MCEmptyResult)",
      "toString(...)")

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
          // A JSON null for id throws instead of falling back to the default.
          id = stringAdapter.fromJson(reader) ?: throw ProfileFragment.unexpectedNull("id", "id", reader)

          mask = mask and 1.inv()
        }
      }
    }
    reader.endObject()
    // -1 and not 1 is -2, meaning id was read. Otherwise the constructor's default applies.
    if (mask == -2) {
      return MCEmptyResult(
        id = id!!
      )
    }

    // Some properties were missing: use the synthetic constructor that applies the defaults
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The signature is id, then the mask, then the marker slot, which is passed null.
      localConstructor = MCEmptyResult::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, ProfileFragment.DEFAULT_CONSTRUCTOR_MARKER)

      this.constructorRef = localConstructor
    }

    return localConstructor.newInstance(
        id,
        mask,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: MCEmptyResult?) {
    // Null input throws. Wrap with nullSafe to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.endObject()
  }
}
