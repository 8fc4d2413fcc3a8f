/*
 * Converts MCMedia to and from JSON with Moshi, handing each field to a per-type adapter obtained
 * once from the Moshi instance. fromJson reads keys in any order into nullable locals, skips
 * unknown keys and rejects JSON null for non-null fields. It records in mask0 which defaulted
 * constructor parameters were supplied. If all were supplied, it calls the constructor directly;
 * otherwise it calls the cached synthetic defaults constructor so that absent fields take their
 * declared defaults. toJson writes all fifteen properties back.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class MCMediaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MCMedia>() {
  /**
   * selectName returns positions in this list, so each when branch number below must match its
   * key's place here. durationInMin at 14 is read and written even though it is not a constructor
   * parameter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "durationInSec",
      "initialFrame", "source", "singleType", "variantLabel", "variantDescription", "chapterLabel",
      "skipOnReplay", "canSkipTo", "aspect", "backgroundFullWidthImage", "transcript",
      "durationInMin")

  /**
   * Shared by id and chapterLabel. A null result is turned into unexpectedNull in fromJson, so a
   * present key holding JSON null throws instead of falling back to "".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val mCMediaTypeAdapter: JsonAdapter<MCMediaType> = moshi.adapter(MCMediaType::class.java,
      emptySet(), "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "durationInSec")

  /**
   * One adapter serves all four MCSignedUrl fields: initialFrame, source, backgroundFullWidthImage
   * and transcript.
   */
  private val mCSignedUrlAdapter: JsonAdapter<MCSignedUrl> =
      moshi.adapter(MCSignedUrl::class.java, emptySet(), "initialFrame")

  private val mCSingleTypeAdapter: JsonAdapter<MCSingleType> =
      moshi.adapter(MCSingleType::class.java, emptySet(), "singleType")

  /**
   * Used for variantLabel and variantDescription, the only String fields where a JSON null is
   * kept.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "variantLabel")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "skipOnReplay")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "aspect")

  @Volatile
  private var constructorRef: Constructor<MCMedia>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("MCMedia)") }

  override fun fromJson(reader: JsonReader): MCMedia {
    var localId: String? = null
    var localType: MCMediaType? = null
    // The 0 and false starting values are placeholders; mask0 tracks whether the JSON supplied
    // each field, not these values.
    var localDurationInSec: Int? = 0
    var localInitialFrame: MCSignedUrl? = null
    var localSource: MCSignedUrl? = null
    var localSingleType: MCSingleType? = null
    var localVariantLabel: String? = null
    var localVariantDescription: String? = null
    var localChapterLabel: String? = null
    var localSkipOnReplay: Boolean? = false
    var localCanSkipTo: Boolean? = false
    var localAspect: Double? = null
    var localBackgroundFullWidthImage: MCSignedUrl? = null
    var localTranscript: MCSignedUrl? = null
    var localDurationInMin: Int? = null
    // One bit per constructor parameter in declaration order, from bit 0 for id up to bit 13 for
    // transcript. A set bit asks the defaults constructor to use the declared default, and reading
    // a field clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          localId = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
              reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          localType = this.mCMediaTypeAdapter.fromJson(reader) ?: throw unexpectedNull("type",
              "type", reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          localDurationInSec = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("durationInSec", "durationInSec", reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          localInitialFrame = this.mCSignedUrlAdapter.fromJson(reader) ?: throw unexpectedNull("initialFrame", "initialFrame", reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          localSource = this.mCSignedUrlAdapter.fromJson(reader) ?: throw unexpectedNull("source", "source", reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          // No bit is cleared here because singleType has no default, so bit 32 stays set. A
          // missing singleType is reported after the loop with missingProperty.
          localSingleType = this.mCSingleTypeAdapter.fromJson(reader) ?: throw unexpectedNull("singleType", "singleType", reader)
        }
        6 -> {
          localVariantLabel = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          localVariantDescription = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          localChapterLabel = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("chapterLabel", "chapterLabel", reader)
          mask0 = mask0 and (256.inv())
        }
        9 -> {
          localSkipOnReplay = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("skipOnReplay", "skipOnReplay", reader)
          mask0 = mask0 and (512.inv())
        }
        10 -> {
          localCanSkipTo = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canSkipTo", "canSkipTo", reader)
          mask0 = mask0 and (1024.inv())
        }
        11 -> {
          // aspect also has no default, so a missing key and an explicit null both leave null, and
          // bit 2048 stays set.
          localAspect = this.nullableDoubleAdapter.fromJson(reader)
        }
        12 -> {
          localBackgroundFullWidthImage = this.mCSignedUrlAdapter.fromJson(reader) ?: throw unexpectedNull("backgroundFullWidthImage", "backgroundFullWidthImage", reader)
          mask0 = mask0 and (4096.inv())
        }
        13 -> {
          localTranscript = this.mCSignedUrlAdapter.fromJson(reader) ?: throw unexpectedNull("transcript", "transcript", reader)
          mask0 = mask0 and (8192.inv())
        }
        14 -> {
          localDurationInMin = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("durationInMin", "durationInMin", reader)
        }
      }
    }
    reader.endObject()
    // -14304 is -1 with every default-bearing bit cleared
    // (1+2+4+8+16+64+128+256+512+1024+4096+8192 = 14303) and bits 32 and 2048 left set. It matches
    // only when all twelve defaulted keys appeared, which keeps the !! below non-null.
    if (mask0 == -14304) {
      // All parameters with defaults are set, invoke the constructor directly
      return MCMedia(
        id = localId!!,
        type = localType!!,
        durationInSec = localDurationInSec!!,
        initialFrame = localInitialFrame!!,
        source = localSource!!,
        singleType = localSingleType ?: throw missingProperty("singleType", "singleType", reader),
        variantLabel = localVariantLabel,
        variantDescription = localVariantDescription,
        chapterLabel = localChapterLabel!!,
        skipOnReplay = localSkipOnReplay!!,
        canSkipTo = localCanSkipTo!!,
        aspect = localAspect,
        backgroundFullWidthImage = localBackgroundFullWidthImage!!,
        transcript = localTranscript!!
      ).apply {
          // Runs after construction, so a durationInMin key in the JSON replaces the value the
          // initializer computed from durationInSec. Without the key, the computed value is kept.
          this.durationInMin = localDurationInMin ?: this.durationInMin
      }
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MCMedia> = this.constructorRef ?: MCMedia::class.java.getDeclaredConstructor(String::class.java, MCMediaType::class.java, Int::class.javaPrimitiveType, MCSignedUrl::class.java, MCSignedUrl::class.java, MCSingleType::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Double::class.javaObjectType, MCSignedUrl::class.java, MCSignedUrl::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Arguments follow the synthetic constructor's order: the fourteen fields, then mask0 so
      // Kotlin substitutes declared defaults for set bits, then a null marker. Placeholders passed
      // for absent fields are replaced by those defaults.
      val localInstance = localConstructor.newInstance(
        /*id =*/ localId,
        /*type =*/ localType,
        /*durationInSec =*/ localDurationInSec,
        /*initialFrame =*/ localInitialFrame,
        /*source =*/ localSource,
        /*singleType =*/ localSingleType ?: throw missingProperty("singleType", "singleType",
            reader),
        /*variantLabel =*/ localVariantLabel,
        /*variantDescription =*/ localVariantDescription,
        /*chapterLabel =*/ localChapterLabel,
        /*skipOnReplay =*/ localSkipOnReplay,
        /*canSkipTo =*/ localCanSkipTo,
        /*aspect =*/ localAspect,
        /*backgroundFullWidthImage =*/ localBackgroundFullWidthImage,
        /*transcript =*/ localTranscript,
        /*mask0 =*/ mask0,
        /*constructorMarker =*/ null
      ).apply {
          this.durationInMin = localDurationInMin ?: this.durationInMin
      }
      return localInstance
    }
  }

  /**
   * Writes every property in a fixed order. The writer's serializeNulls setting decides whether
   * null variantLabel, variantDescription and aspect appear.
   */
  override fun toJson(writer: JsonWriter, value: MCMedia?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("type")
    this.mCMediaTypeAdapter.toJson(writer, value.type)
    writer.name("durationInSec")
    this.intAdapter.toJson(writer, value.durationInSec)
    writer.name("initialFrame")
    this.mCSignedUrlAdapter.toJson(writer, value.initialFrame)
    writer.name("source")
    this.mCSignedUrlAdapter.toJson(writer, value.source)
    writer.name("singleType")
    this.mCSingleTypeAdapter.toJson(writer, value.singleType)
    writer.name("variantLabel")
    this.nullableStringAdapter.toJson(writer, value.variantLabel)
    writer.name("variantDescription")
    this.nullableStringAdapter.toJson(writer, value.variantDescription)
    writer.name("chapterLabel")
    this.stringAdapter.toJson(writer, value.chapterLabel)
    writer.name("skipOnReplay")
    this.booleanAdapter.toJson(writer, value.skipOnReplay)
    writer.name("canSkipTo")
    this.booleanAdapter.toJson(writer, value.canSkipTo)
    writer.name("aspect")
    this.nullableDoubleAdapter.toJson(writer, value.aspect)
    writer.name("backgroundFullWidthImage")
    this.mCSignedUrlAdapter.toJson(writer, value.backgroundFullWidthImage)
    writer.name("transcript")
    this.mCSignedUrlAdapter.toJson(writer, value.transcript)
    // Written so that a round trip through fromJson restores this value instead of recomputing it
    // from durationInSec.
    writer.name("durationInMin")
    this.intAdapter.toJson(writer, value.durationInMin)
    writer.endObject()
  }
}
