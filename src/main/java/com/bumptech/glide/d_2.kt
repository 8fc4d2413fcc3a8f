package com.bumptech.glide

import app.imageload.formatDurationMinutes
import app.enums.DataItem
import app.wrap.StringResources
import com.daltetia.android.R
import java.time.DayOfWeek
import java.time.format.TextStyle
import app.graphql.FavoriteMutation
import android.view.View
import java.util.Date
import org.joda.time.LocalDate
import org.joda.time.YearMonth
import org.joda.time.format.DateTimeFormat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.input.ContributorType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Helpers the GraphQL code calls under these short names: [T] and [f1] read and write the schema's
 * ContributorType enum by its raw value; [g1] writes the Favorite mutation's variables; [N] sets up
 * a screen's list; [j1] names a reminder day; [w0], [B0], [z0] and [i1] are the history calendar's
 * month and day checks.
 */
object d_2 {
    /** The ContributorType named by the next string (UNKNOWN__ for a value this build doesn't know). */
    @JvmStatic
    fun T(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContributorType =
        reader.nextString()!!.let { raw -> ContributorType.entries.firstOrNull { it.rawValue == raw } ?: ContributorType.UNKNOWN__ }

    /** Writes [value] as its raw value. */
    @JvmStatic
    fun f1(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContributorType) {
        writer.value(value.rawValue)
    }

    /** Writes FavoriteMutation's id and isFavorite variables. */
    @JvmStatic
    fun g1(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteMutation) {
        writer.name("id")
        data.model.Adapters.idAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("isFavorite")
        data.model.Adapters.BOOLEAN.toJson(writer, customScalarAdapters, value.isFavorite)
    }

    /**
     * Turns off the change animation of [recyclerView]'s item animator, so an item that is bound
     * again in place (a download or favourite state changing) does not cross-fade.
     */
    @JvmStatic
    fun N(recyclerView: RecyclerView) {
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    /**
     * The name of the reminder day [day] in the app's language (for example "Monday"; "" for no
     * day), as the profile lists a reminder's days.
     */
    @JvmStatic
    /** Tracks a player [event] through the player's own [controller], with no button id. */
    fun j1(event: app.parcel.AnalyticsScreen, controller: player.MediaPlayerViewModel) = controller.trackPlayerEvent(event, null)

    /** A total length in seconds as the playlist header's minutes text. */
    fun Z0(seconds: Int, stringResources: StringResources): String = formatDurationMinutes(stringResources, seconds.toLong())

    fun j1(day: DataItem?, stringResources: StringResources): String =
        day?.let { DayOfWeek.valueOf(it.name).getDisplayName(TextStyle.FULL, stringResources.resources.configuration.locales[0]) } ?: ""

    /**
     * Opens the soft keyboard for [view] (a focused text field); the window's insets controller
     * shows it.
     */
    @JvmStatic
    fun c1(view: View) {
        ViewCompat.getWindowInsetsController(view)?.show(WindowInsetsCompat.Type.ime())
    }

    /** Whether [month] is the current month. */
    @JvmStatic
    fun w0(month: YearMonth): Boolean = month == YearMonth.now()

    /** Whether [date] is today. */
    @JvmStatic
    fun B0(date: LocalDate): Boolean = date == LocalDate.now()

    /** Whether [date] lies after today. */
    @JvmStatic
    fun z0(date: LocalDate): Boolean = date.isAfter(LocalDate.now())

    /**
     * A time left, [millis], as its [units] largest parts, joined by [separator] (null: a space):
     * "2d 3h" with days left, "5h 10m" under a day. Nothing left reads as no time.
     */
    fun e1(millis: Long, stringResources: StringResources, separator: String?, units: Int): String {
        val seconds = maxOf(millis, 0L) / 1000
        val (d, h, m, s) = listOf(seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60).map { it.toString() }
        val text = if (d != "0") stringResources.getFormattedString(arrayOf(d, h, m, s), R.string.dd_hh_mm_ss_stub)
        else stringResources.getFormattedString(arrayOf(h, m, s), R.string.hh_mm_ss_stub)
        return text.split(" ").take(units).joinToString(separator ?: " ")
    }

    /** [date] as "MMMM dd, yyyy" ("March 05, 2024"), the form the calendar compares its days in. */
    @JvmStatic
    fun i1(date: Date): String = DateTimeFormat.forPattern("MMMM dd, yyyy").print(LocalDate.fromDateFields(date))

    /**
     * Launches [block] in [scope] (kotlinx.coroutines `launch`): a null [context] or [start] takes
     * launch's default; [defaults] is the compiled default-argument mask and changes nothing.
     */
    @JvmStatic
    fun D0(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend (CoroutineScope) -> Unit,
        defaults: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
