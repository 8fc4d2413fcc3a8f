package app.barcode

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ui.ScreenUtils
import app.graphql.AmbientSoundGroupsQuery
import app.graphql.QuestionSheetsQuery
import app.input.SingleType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

/**
 * Writes operation variables (the GraphQL variables object) for the operations that hand it the work,
 * and reads and writes the schema's SingleType enum for the single adapters; asks for the
 * notification permission when a reminder is turned on.
 */
object BarcodeUtils {

    /** [value] rounded half up to [places] decimals. */
    fun roundTo(places: Int, value: Double): Double =
        java.math.BigDecimal.valueOf(value).setScale(places, java.math.RoundingMode.HALF_UP).toDouble()
    /** The window settings a host activity applies once created, as the home activity does ([ScreenUtils.applyWindowSettings]). */
    @JvmStatic
    fun setUp(activity: Activity) = ScreenUtils.applyWindowSettings(activity)

    /** Writes the variables AmbientSoundGroupsQuery's document declares, in its order. */
    @JvmStatic
    fun writeFullWidth(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AmbientSoundGroupsQuery) {
        writer.name("fullWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.fullWidth)
        writer.name("eighthWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.eighthWidth)
    }

    /**
     * Writes the variables QuestionSheetsQuery's document declares, in its order; id and group only when
     * they are given (absent leaves them out, as the document lets them be omitted).
     */
    @JvmStatic
    fun writeImageRef(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionSheetsQuery) {
        if (value.id is Optional.Present<*>) {
            writer.name("id")
            @Suppress("UNCHECKED_CAST")
            StringAdapter.present().toJson(writer, customScalarAdapters, value.id as Optional.Present<String>)
        }
        if (value.group is Optional.Present<*>) {
            writer.name("group")
            @Suppress("UNCHECKED_CAST")
            StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.group as Optional.Present<String?>)
        }
        writer.name("width")
        IntAdapter.toJson(writer, customScalarAdapters, value.width)
        writer.name("imageWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.imageWidth)
    }

    /** The SingleType named by the next string (UNKNOWN__ for a value this build doesn't know). */
    @JvmStatic
    fun readSingleType(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleType {
        val rawValue = reader.nextString()!!
        return SingleType.entries.firstOrNull { it.rawValue == rawValue } ?: SingleType.UNKNOWN__
    }

    /** Writes [value] as its raw value, the form [readSingleType] reads back. */
    @JvmStatic
    fun writeSingleType(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleType) {
        writer.value(value.rawValue)
    }

    /**
     * Asks the user for the permission to post notifications, where the system needs one (Android 13
     * on) and it is not granted yet.
     */
    @JvmStatic
    fun requestNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }
}
