/*
 * Turns an LAmbientSounds to and from a JSON object with one "sounds" member, handing the set
 * itself to Moshi's adapter for a set of MCAmbientSoundGroup. fromJson reads the members in any
 * order and only checks for absence after the whole object is read, while toJson writes that
 * single member back out.
 */
package com.daltetia.android.data.local

import com.squareup.moshi.Types
import com.daltetia.android.domain.usecase.common.MCAmbientSoundGroup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LAmbientSoundsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LAmbientSounds>() {
  /**
   * selectName returns 0 for "sounds" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sounds")

  /**
   * Looked up once, at construction, with no qualifier annotations; "sounds" names the field in
   * Moshi's error messages.
   */
  private val setOfMCAmbientSoundGroupAdapter: JsonAdapter<Set<MCAmbientSoundGroup>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java,
      MCAmbientSoundGroup::class.java), emptySet(), "sounds")

  public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(",
      "LAmbientSounds", ")") }

  public override fun fromJson(reader: JsonReader): LAmbientSounds {
    var sounds: Set<MCAmbientSoundGroup>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If "sounds" appears twice, the later value overwrites the earlier one, so the last one
          // wins; an explicit JSON null throws here at once instead of waiting for the end.
          sounds = setOfMCAmbientSoundGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sounds", "sounds", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point with sounds still null means the object had no "sounds" member at all,
    // which throws rather than building an empty set.
    return LAmbientSounds(
        sounds = sounds ?: throw Util.missingProperty("sounds", "sounds", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LAmbientSounds?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sounds")
    setOfMCAmbientSoundGroupAdapter.toJson(writer, value_.sounds)
    writer.endObject()
  }
}
