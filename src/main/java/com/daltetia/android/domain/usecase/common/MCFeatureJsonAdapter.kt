/*
 * Reads and writes MCFeature as a JSON object with five keys. fromJson skips unknown keys. The
 * four defaulted properties reject explicit nulls and clear a mask bit when seen, while
 * heightRatio may be null or absent and is never tracked in the mask. When all four defaulted keys
 * appear the primary constructor is used; otherwise a cached reflective defaults constructor
 * receives the mask. toJson writes all five keys in order.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi as MeditationExperience
import com.squareup.moshi.JsonReader as PlaylistFragment
import com.squareup.moshi.JsonReader.Options as RatingRepository
import com.squareup.moshi.JsonAdapter as ToggleAction
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ProfileFragment

class MCFeatureJsonAdapter(
  moshi: MeditationExperience,
) : ToggleAction<MCFeature>() {
  private val options: RatingRepository = RatingRepository.of("id", "title", "coverImage",
      "deepLink", "heightRatio")

  private val stringAdapter: ToggleAction<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val mCSignedUrlAdapter: ToggleAction<MCSignedUrl> =
      moshi.adapter(MCSignedUrl::class.java, emptySet(), "coverImage")

  /**
   * The boxed Double type lets this adapter return null, which heightRatio accepts.
   */
  private val nullableDoubleAdapter: ToggleAction<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "heightRatio")

  @Volatile
  private var constructorRef: Constructor<MCFeature>? = null

  override fun toString(): String = StringBuilder(31).append("GeneratedJsonAdapter(MCFeature)").toString()

  override fun fromJson(reader: PlaylistFragment): MCFeature {
    var id: String? = null
    var title: String? = null
    var coverImage: MCSignedUrl? = null
    var deepLink: String? = null
    var heightRatio: Double? = null
    // Each cleared bit marks a defaulted property that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 0 to 3 map to mask bits 1, 2, 4 and 8; index 4 has no bit.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw ProfileFragment.unexpectedNull("id", "id", reader)

          mask = mask and 1.inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw ProfileFragment.unexpectedNull("title", "title",
              reader)

          mask = mask and 2.inv()
        }
        2 -> {
          coverImage = mCSignedUrlAdapter.fromJson(reader) ?: throw ProfileFragment.unexpectedNull("coverImage", "coverImage",
              reader)

          mask = mask and 4.inv()
        }
        3 -> {
          deepLink = stringAdapter.fromJson(reader) ?: throw ProfileFragment.unexpectedNull("deepLink",
              "deepLink", reader)

          mask = mask and 8.inv()
        }
        // No mask bit is cleared here, because heightRatio has no default and stays null when the
        // key is absent.
        4 -> heightRatio = nullableDoubleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // -16 means all four defaulted keys were seen, whatever heightRatio was. If coverImage is
    // missing, the mask is -12 (-1 with bits 1, 2 and 8 cleared) and the reflective path runs.
    if (mask == -16) {
      return MCFeature(
        id = id!!,
        title = title!!,
        coverImage = coverImage!!,
        deepLink = deepLink!!,
        heightRatio = heightRatio
      )
    }

    // Some properties were missing: use the synthetic constructor that applies the defaults
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The parameter types follow the property order, with heightRatio boxed to match its
      // nullable type, then the Int mask, then the marker type.
      localConstructor = MCFeature::class.java.getDeclaredConstructor(String::class.java, String::class.java, MCSignedUrl::class.java, String::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType, ProfileFragment.DEFAULT_CONSTRUCTOR_MARKER)

      this.constructorRef = localConstructor
    }

    // heightRatio is always passed through as read, while each of the first four values is
    // replaced by its default when its bit is still set.
    return localConstructor.newInstance(
        id,
        title,
        coverImage,
        deepLink,
        heightRatio,
        mask,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: MCFeature?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("title")
    stringAdapter.toJson(writer, value_.title)

    writer.name("coverImage")
    mCSignedUrlAdapter.toJson(writer, value_.coverImage)

    writer.name("deepLink")
    stringAdapter.toJson(writer, value_.deepLink)

    writer.name("heightRatio")
    // heightRatio may be null here; the nullable adapter is given the value as it is.
    nullableDoubleAdapter.toJson(writer, value_.heightRatio)

    writer.endObject()
  }
}
