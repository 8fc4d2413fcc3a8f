/*
 * Helpers for showing text and images. They turn durations and session counts into strings through
 * StringResources format resources, and add bold, colour, click and underline spans to the first
 * match of given substrings. Substrings that are not found are skipped. Image helpers start Glide
 * requests into an ImageView, a widget target or a bitmap callback, and return before the image
 * arrives. Bitmaps can also be written to the external cache as JPEG or to the shared gallery as
 * PNG; the cache writer first shrinks large bitmaps with fitDimensions.
 */
@file:JvmName("DisplayUtilsKt")

package app.imageload

import android.graphics.drawable.ColorDrawable
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.annotation.ColorInt
import app.device.push.CallbackDispatcher
import app.theme2.Theme
import app.wrap.StringResources
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCBundleType
import com.daltetia.android.domain.usecase.common.MCSingleVariant
import logging.LoggerHolder as Logging
import com.bumptech.glide.load.resource.bitmap.CircleCrop as CircleCropTransformation
import app.layout.ItemSize
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import kotlin.math.max

const val ZERO: Int = 0

/**
 * Formats a duration as MM:SS. Null counts as zero and negative parts are clamped to 0. Minutes do
 * not wrap at 60, so 3725 seconds gives "62:05" and 90500 milliseconds gives "01:30".
 */
fun formatClock(value: Long?, timeUnit: TimeUnit): String {
    val valueTemp = value ?: 0L
    val min = max(0L, timeUnit.toMinutes(valueTemp))
    val sec = max(0L, timeUnit.toSeconds(valueTemp) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(valueTemp)))
    return "%02d:%02d".format(min, sec)
}

/**
 * The value is read as seconds and truncated to whole minutes, so 119 seconds gives 1. Only
 * exactly one minute uses the singular resource; 0 or null gives the plural form with 0.
 */
fun formatDurationMinutes(stringResources: StringResources, value: Long?): String {
    val valueTemp = value ?: 0L
    val minuteDuration = TimeUnit.SECONDS.toMinutes(valueTemp)
    return if (minuteDuration == 1L) {
        stringResources.getFormattedString(arrayOf("$minuteDuration"), R.string.duration_min)
    } else {
        stringResources.getFormattedString(arrayOf("$minuteDuration"), R.string.duration_mins)
    }
}

/**
 * Only the first occurrence is made bold; if the substring is absent, the text comes back with no
 * styling.
 */
fun boldSubstring(text: String, boldSubText: String): SpannableString {
    val originalSpannable = SpannableString(text)
    val start = text.indexOf(boldSubText)
    if (start > -1) {
        originalSpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            start + boldSubText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return originalSpannable
}

/**
 * Only the first match becomes clickable. The TextView that shows the result needs a link movement
 * method for the span to receive clicks.
 */
fun makeClickable(
    text: String,
    clickableText: String,
    color: Int,
    onClickListener: (View) -> Unit
): SpannableString {
    val originalSpannable = SpannableString(text)
    setClickableSpan(originalSpannable, clickableText, color, onClickListener)
    return originalSpannable
}

fun setClickableSpan(
    spannable: SpannableString,
    clickableText: String,
    color: Int,
    onClickListener: (View) -> Unit
) {
    // The span is created before the search and is dropped when clickableText is absent.
    val span: ClickableSpan =
        ColoredClickableSpan(onClickListener, color)
    // The search runs on the plain string, so spans already set on the spannable do not change the
    // indices.
    val startIndexOfLink = spannable.toString().indexOf(clickableText)
    if (startIndexOfLink > -1) {
        spannable.setSpan(
            span,
            startIndexOfLink,
            startIndexOfLink + clickableText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/** [colorSubstrings] on this text, as the detail mappers call it. */
@JvmName("colorSubstringsOf")
fun String.colorSubstrings(coloredSubText: Array<String>, @ColorInt color: Int): SpannableString =
    colorSubstrings(this, coloredSubText, color)

/**
 * Each entry colours only its first occurrence, and every entry is searched in the original text
 * on its own. Repeated entries put several spans on the same range.
 */
fun colorSubstrings(
    text: String,
    coloredSubText: Array<String>,
    @ColorInt color: Int
): SpannableString {
    val originalSpannable = SpannableString(text)
    coloredSubText.forEach {
        val start = text.indexOf(it)
        if (start > -1) {
            originalSpannable.setSpan(
                ForegroundColorSpan(color),
                start,
                start + it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return originalSpannable
}

fun sessionsFooter(
    stringResources: StringResources,
    chaptersCount: Int,
    nextSessionIndex: Int,
    isStarted: Boolean,
    bundleType: MCBundleType?
): String =
    if (isStarted && nextSessionIndex > 0) {
        // A started bundle with a positive next index shows the next-session label. Daily and
        // evergreen challenges use the challenge wording; every other type, including null mapped
        // to UNKNOWN, uses the course wording.
        val label = when (val type = bundleType ?: MCBundleType.UNKNOWN) {
            MCBundleType.DAILY_CHALLENGE,
            MCBundleType.EVERGREEN_CHALLENGE -> R.string.challenge_next_session_footer
            else -> R.string.course_next_session_footer
        }
        stringResources.getFormattedString(arrayOf("${nextSessionIndex}"), label)
    } else {
        // Reached when the bundle is not started or the next index is 0 or less; the footer then
        // shows the chapter count.
        stringResources.getFormattedString(arrayOf("${chaptersCount}"), R.string.course_sessions_footer)
    }

fun sessionProgressFooter(
    stringResources: StringResources,
    totalChaptersCount: Int,
    passedChaptersCount: Int
): String =
    if (passedChaptersCount in 1 until totalChaptersCount) {
        // The progress text is used only while 1 ≤ passed < total. For example, 3 of 5 shows
        // progress, while 0 of 5 or 5 of 5 falls back to the plain total footer.
        stringResources.getFormattedString(arrayOf("${passedChaptersCount}", "${totalChaptersCount}"), R.string.course_sessions_in_progress_footer)
    } else {
        stringResources.getFormattedString(arrayOf("${totalChaptersCount}"), R.string.course_sessions_footer)
    }

fun durationRangeText(stringResources: StringResources, variants: List<MCSingleVariant>): String {
    // Variants are ranked by duration and their chapters by durationInMin. The range runs from the
    // shortest chapter of the shortest variant to the longest chapter of the longest variant.
    val longVariant = variants.maxByOrNull { it.duration }
    val longChapter = longVariant?.chapters?.maxByOrNull { it.durationInMin }
    val shortVariant = variants.minByOrNull { it.duration }
    val shortChapter = shortVariant?.chapters?.minByOrNull { it.durationInMin }
    val longDuration = longChapter?.durationInMin
    val shortDuration = shortChapter?.durationInMin
    val singleVariantDurationMin = stringResources.getFormattedString(
        arrayOf("$longDuration"),
        R.string.duration_m
    )
    // Equal ends give a single value, for example 10 and 10. Different ends give a range, for
    // example 5 and 20. An empty list, or variants without chapters, leaves both ends null and so
    // takes the single-value branch.
    return if (longDuration == shortDuration)
        singleVariantDurationMin
    else
        stringResources.getFormattedString(arrayOf("$shortDuration", "$longDuration"), R.string.duration_in_range_short)
}

/**
 * An empty URL reports null to the listener at once and starts no request. Otherwise the bitmap
 * arrives later through a BitmapScaleTarget built with desiredSize.
 */
fun loadBitmap(context: Context, imageUrl: String, desiredSize: ItemSize?, listener: CallbackDispatcher) {
    if (imageUrl.isEmpty()) {
        listener.invoke(null)
    } else {

        Glide.with(context)
            .asBitmap()
            .z()
            .load(imageUrl)
            .B()
            .apply(RequestOptions().B())
            .into(
                BitmapScaleTarget(desiredSize, listener)
            )
    }
}

/**
 * With no substrings the whole text is underlined. Otherwise the first occurrence of each
 * substring that is found gets underlined.
 */
fun underline(spannable: SpannableString, vararg underLinedSubText: String) {
    val text = spannable.toString()
    if (underLinedSubText.isEmpty()) {
        spannable.setSpan(UnderlineSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else {
        for (span in underLinedSubText) {
            val start = text.indexOf(span)
            if (start > -1) {
                spannable.setSpan(
                    UnderlineSpan(),
                    start,
                    start + span.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}

fun loadWidgetImage(context: Context, remoteViews: RemoteViews, appWidgetId: Int, widthDp: Int, heightDp: Int, url: String) {
    Logging.logger?.log("g", "loadImage - widget - url: $url")
    val target = zb.a_2(context, widthDp, heightDp, remoteViews, appWidgetId)

    // The application context ties the request to the application's lifetime rather than to an
    // activity's. The same colour resource serves as both placeholder and error image.
    Glide.with(context.applicationContext)
        .asBitmap()
        .load(url)
        .c()
        .B()
        .apply(RequestOptions().B())
        .error(R.color.colorSleepPrimary)
        .placeholder(R.color.colorSleepPrimary)
        .M(WidgetImageTarget(remoteViews, context, appWidgetId))
        .into(target)
}

fun loadImageInto(
    url: String,
    view: ImageView?,
    circleCrop: Boolean = false,
    @ColorInt fallbackColorRes: Int? = -1,
    theme: Theme,
    asBitmap: Boolean = true,
    @ColorInt placeHolderColor: Int? = null
) {
    Logging.logger?.log("g", "loadImage - fallback color: $fallbackColorRes; url: $url; view: $view")
    // A null view makes the call do nothing.
    if (view != null) {
        if (url.isNotEmpty()) {
            view.visibility = View.VISIBLE
            val context = view.context
            var requestBuilder = Glide.with(context)
                .load(Uri.parse(url))
                .B()
                .apply(RequestOptions().B())
                .error(R.color.colorAccent)
            if (circleCrop) {
                requestBuilder = requestBuilder.apply(RequestOptions().transform(CircleCropTransformation()))
            }
            var finalBuilder = if (asBitmap) requestBuilder.c() else requestBuilder.d()
            // The placeholder is only shown while the view has no image yet
            if (view.drawable == null) {
                // A placeholder colour is a colour value, drawn as is; the theme's are resources.
                if (placeHolderColor != null) {
                    // Return right after starting the request so that the theme placeholder below
                    // is not applied.
                    finalBuilder.placeholder(ColorDrawable(placeHolderColor)).into(view)
                    return
                }
                // The SLEEPY theme gets its own placeholder colour resource; every other theme
                // gets the grey one.
                finalBuilder = finalBuilder.placeholder(
                    when (theme) {
                        Theme.SLEEPY -> R.color.colorSleep1
                        else -> R.color.colorGrey1
                    }
                )
            }
            finalBuilder.into(view)
        } else if (fallbackColorRes == -1) {
            view.visibility = View.GONE
        } else {
            if (fallbackColorRes != null) {
                view.visibility = View.VISIBLE
                // The image is cleared so that the background colour can show through.
                view.setImageDrawable(null)
                view.setBackgroundColor(fallbackColorRes)
            } else {
                view.visibility = View.VISIBLE
                view.setImageResource(R.color.colorAccent)
            }
        }
    }
}

// Scales the size down so that its longer side is at most 1000, keeping the aspect ratio
fun ItemSize.fitDimensions(): ItemSize {
    val currentHeight = height
    val currentWidth = width
    if (currentHeight > 1000 || currentWidth > 1000) {
        val newHeight: Int
        val newWidth: Int
        // A square larger than 1000 takes the else branch and becomes 1000×1000.
        if (currentHeight > currentWidth) {
            newHeight = 1000
            // For example, height 3000 and width 1500: 3000/1000 = 3, so the width becomes 1500/3
            // = 500, giving 1000×500. Fractions are truncated by toInt.
            newWidth = (currentWidth / (currentHeight.toFloat() / 1000)).toInt()
        } else {
            newHeight = (currentHeight / (currentWidth.toFloat() / 1000)).toInt()
            newWidth = 1000
        }
        Logging.logger?.log("g", "resizeDimension - current height: $currentHeight; current width: $currentWidth; new height: $newHeight; new width: $newWidth")
        return ItemSize(newHeight, newWidth)
    }
    return this
}

fun saveBitmapToCache(context: Context, resource: Bitmap): Uri? {
    val width = resource.width
    val height = resource.height
    val imageBitmapSize = ItemSize(height, width)
    val desiredSize = imageBitmapSize.fitDimensions()
    val bitmap =
        if (desiredSize.height != imageBitmapSize.height || desiredSize.width != imageBitmapSize.width) {
            Bitmap.createScaledBitmap(resource, desiredSize.width, desiredSize.height, true)
                .also {
                    resource.recycle()
                }
        } else resource
    var sharedBitmapUri: Uri?
    try {
        // The file name is a millisecond timestamp in the external cache directory. It is written
        // as JPEG at quality 100 and returned as a file URI.
        val file = File(context.externalCacheDir, System.currentTimeMillis().toString()+".jpeg")
        val outFile = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outFile)
        outFile.close()
        sharedBitmapUri = Uri.fromFile(file)
    } catch (e: IOException) {
        e.printStackTrace()
        // An IOException while creating or writing the file gives null.
        sharedBitmapUri = null
    }
    return sharedBitmapUri
}

fun saveBitmapToGallery(application: Context, bitmap: Bitmap): Uri? {
    val filename = "${System.currentTimeMillis()}.png"
    var outputStream: OutputStream?
    var imageUri: Uri? = null
    var imageContentValues: ContentValues? = null

    // The entry is marked pending while the PNG is written, which keeps it hidden from other apps
    // until the flag is cleared below. It is placed under the DCIM relative path.
    imageContentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
        put(MediaStore.MediaColumns.IS_PENDING, 1)
    }

    val contentResolver = application.contentResolver

    contentResolver.apply {
        imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageContentValues)
        // If insert returns null, no stream is opened, nothing is written and null is returned.
        outputStream = imageUri?.let { contentResolver.openOutputStream(it) }

        outputStream?.use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    outputStream?.flush()
    outputStream?.close()

    // The values are cleared so that the update changes only IS_PENDING, setting it to 0 to
    // publish the image.
    imageContentValues?.clear()
    imageContentValues?.put(MediaStore.MediaColumns.IS_PENDING, 0)
    imageUri?.let {
        contentResolver.update(it, imageContentValues, null, null)
    }
    return imageUri
}
