/*
 * Converts MCDaily to and from a JSON object with the keys id, moment, meditation, played and
 * userData. Each value goes through a Moshi adapter, including a parameterized List<MCSingle>
 * adapter. fromJson tracks the keys it has seen in a bit mask and calls the full constructor only
 * when all five appeared. Otherwise it calls MCDaily's reflected defaults constructor, which is
 * cached in constructorRef. toJson writes the five keys back in the same order.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MCDailyJsonAdapter(moshi: Moshi) : JsonAdapter<MCDaily>() {
    /**
     * Index n from selectName clears mask bit n, from 1 for id up to 16 for userData.
     */
    private val options: JsonOptions = JsonOptions.of("id", "moment", "meditation", "played", "userData")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableMCSingleAdapter = moshi.adapter<MCSingle>(MCSingle::class.java, emptySet(), "moment")

    /**
     * Types.newParameterizedType keeps the element type, so list entries are decoded as MCSingle.
     */
    private val listOfMCSingleAdapter = moshi.adapter<List<MCSingle>>(Types.newParameterizedType(List::class.java, MCSingle::class.java), emptySet(), "played")

    private val mCDailyUserDataAdapter = moshi.adapter<MCDailyUserData>(MCDailyUserData::class.java, emptySet(), "userData")

    @Volatile
    private var constructorRef: Constructor<MCDaily>? = null

    override fun toString(): String = StringBuilder(29).append("GeneratedJsonAdapter(MCDaily)").toString()

    override fun fromJson(reader: JsonReader): MCDaily {
        // All bits are set at the start; a bit left set after the loop makes the defaults
        // constructor use MCDaily's own default for that parameter.
        var mask: Int = -1
        // Every parameter is a reference type, so null starting values are accepted by newInstance
        // when a key is absent.
        var id: String? = null
        var moment: MCSingle? = null
        var meditation: MCSingle? = null
        var played: List<MCSingle>? = null
        var userData: MCDailyUserData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values. Nullable moment and meditation
            // accept JSON null, while a null id, played or userData throws JsonDataException.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }

                    mask = mask and 1.inv()
                }
                1 -> {
                    moment = nullableMCSingleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    meditation = nullableMCSingleAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    played = listOfMCSingleAdapter.fromJson(reader)
                    if (played == null) {
                        throw Util.unexpectedNull("played", "played", reader)
                    }

                    mask = mask and 8.inv()
                }
                4 -> {
                    userData = mCDailyUserDataAdapter.fromJson(reader)
                    if (userData == null) {
                        throw Util.unexpectedNull("userData", "userData", reader)
                    }

                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 means bits 0 to 4 were all cleared, so every key was present.
        if (mask == -32) {
            @Suppress("UNCHECKED_CAST")
            return MCDaily(id!!,
                    moment,
                    meditation,
                    played!!,
                    userData!!)
        }
        // Some fields are missing: use the synthetic defaults constructor with the bit mask
        val localConstructor: Constructor<MCDaily> = constructorRef ?:
        MCDaily::class.java.getDeclaredConstructor(String::class.java,
                MCSingle::class.java,
                MCSingle::class.java,
                List::class.java,
                MCDailyUserData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Example: {"id":"a","played":[]} gives mask -1 & ~1 & ~8 = -10, so moment and meditation
        // become null and userData becomes a fresh MCDailyUserData(). The trailing null fills the
        // marker slot.
        return localConstructor.newInstance(id,
                moment,
                meditation,
                played,
                userData,
                mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value_: MCDaily?) {
        // A null MCDaily throws NullPointerException; wrap the adapter with nullSafe() to write
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("moment")
        nullableMCSingleAdapter.toJson(writer, value_.moment)
        writer.name("meditation")
        nullableMCSingleAdapter.toJson(writer, value_.meditation)
        writer.name("played")
        listOfMCSingleAdapter.toJson(writer, value_.played)
        writer.name("userData")
        mCDailyUserDataAdapter.toJson(writer, value_.userData)
        writer.endObject()
    }
}
