/*
 * Implements one Function1 whose behavior is picked by kind. Kind 1 builds and posts a
 * notification from a JSON payload and an optional bitmap. Kind 2 paints masking round rectangles
 * for one view-hierarchy node onto a canvas. Kind 3 and every other value treat the argument as a
 * Throwable. The three constructor slots hold different objects for each kind and are cast only on
 * use, so a wrong slot type fails with ClassCastException only when invoked. invoke(Any?) routes
 * the throwable kinds to invoke(Throwable), which branches on kind again.
 */
package app.device.push

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import com.daltetia.android.R
import com.daltetia.android.push.MCFirebaseMessagingService
import com.daltetia.android.screen.home.HomeActivity
import io.sentry.android.replay.q_2
import io.sentry.android.replay.viewhierarchy.b_2
import io.sentry.android.replay.viewhierarchy.c_2
import io.sentry.android.replay.viewhierarchy.d_2
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.selects.SelectInstance
import org.json.JSONObject
import resources.ResourceUris
import yy.i_2
import yy.k_2

/**
 * Function object shared by several callbacks; [kind] selects which one runs.
 */
class CallbackDispatcher(

    val primary: Any?,

    val secondary: Any?,

    val tertiary: Any?,

    val kind: Int

) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * For kind 3, primary is the element, secondary supplies onUndeliveredElement through field e,
     * and tertiary is the SelectInstance whose context is used; nothing runs when primary is
     * k_2.l. For any other kind, primary is the function, secondary its argument and tertiary the
     * CoroutineContext. In both branches, a non-null result from ky.c_2.g is handed with the
     * context to wy.f0_2.j0, and a null result passes nothing on.
     */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun invoke(throwable: Throwable) {

        when (kind) {

            3 -> {

                if (primary !== k_2.l) {

                    val onUndeliveredElement = (secondary as i_2).e

                    val context = (tertiary as SelectInstance<*>).context

                    val exception = ky.c_2.g(onUndeliveredElement, primary, null)

                    if (exception != null) {

                        wy.f0_2.j0(context, exception)

                    }

                }

            }

            else -> {

                val function = primary as Function1<*, *>

                val context = tertiary as CoroutineContext

                val exception = ky.c_2.g(function, secondary, null)

                if (exception != null) {

                    wy.f0_2.j0(context, exception)

                }

            }

        }

    }



    /**
     * Returns Unit for kind 1 and a Boolean for kind 2, which is false only when a node that
     * passes the paint check has no global rect and true otherwise. Every other kind returns Unit
     * after delegating.
     */
    override fun invoke(value: Any?): Any? {

        when (kind) {

            1 -> {

                // Shows a push notification with the downloaded image, if the message has one

                val bitmap = value as Bitmap?

                val data = primary as JSONObject

                // optString yields an empty string, not null, when title or body is missing, so
                // the notification is still built.
                val title = data.optString("title")

                val body = data.optString("body")

                val context = secondary as MCFirebaseMessagingService

                val builder = NotificationCompat.Builder(context, "mindfulness_channel_id")

                builder.setLargeIcon(bitmap)

                builder.setSmallIcon(R.drawable.ic_stat_onesignal_default)

                builder.setContentTitle(title)

                builder.setContentText(body)

                val style = NotificationCompat.BigTextStyle()

                style.bigText(body)

                builder.setStyle(style)

                builder.setPriority(NotificationCompat.PRIORITY_HIGH)

                // tertiary carries the raw push payload string, which the launched HomeActivity
                // intent holds under push_notify_data.
                val pushData = tertiary as String

                val intent = Intent(context, HomeActivity::class.java)

                intent.putExtra("push_notify_data", pushData)

                // A distinct action keeps this Intent from matching earlier ones under
                // Intent.filterEquals. With request code 0 and FLAG_UPDATE_CURRENT, each
                // notification therefore gets its own PendingIntent instead of overwriting the
                // extras of a previous one.
                intent.action = System.currentTimeMillis().toString()

                val activity = PendingIntent.getActivity(

                    context,

                    0,

                    intent,

                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

                )

                builder.setContentIntent(activity)

                builder.setAutoCancel(true)

                val applicationContext = context.applicationContext

                val uri = ResourceUris.rawResourceUri(R.raw.chime, applicationContext)

                // setSound sets the chime on the notification with the default stream (-1) and audio
                // attributes of content type sonification (4) and usage notification (5).
                builder.setSound(uri)

                // The post-increment gives this notification the counter's current value as its id
                // and advances the counter, so successive pushes use different ids and do not
                // replace each other.
                NotificationManagerCompat.from(context).notify(MCFirebaseMessagingService.instanceCount++, builder.build())

                return Unit

            }

            2 -> {

                // Masks a visible node of the replay frame

                val node = value as d_2

                // Only nodes with d set and positive a and b are painted; any other node is
                // skipped and the call still returns true.
                if (node.d && node.a > 0 && node.b > 0) {

                    val globalRect = node.e ?: return false

                    val pair: Pair<List<Rect>, Int>

                    // A b_2 node is filled with one sampled color: its rect is mapped through Y,
                    // that region of the bitmap is drawn into a 1x1 destination on X, and pixel
                    // (0,0) of W becomes the fill.
                    if (node is b_2) {

                        val list = listOf(globalRect)

                        val recorder = primary as q_2

                        val bitmap = secondary as Bitmap

                        val rect = Rect(globalRect)

                        val mappedRect = RectF(rect)

                        recorder.Y.mapRect(mappedRect)

                        // round writes the mapped bounds back into rect as integers, so drawBitmap
                        // samples the region in mapped coordinates.
                        mappedRect.round(rect)

                        recorder.X.drawBitmap(bitmap, rect, Rect(0, 0, 1, 1), null)

                        val pixel = recorder.W.getPixel(0, 0)

                        pair = Pair(list, pixel)

                    } else if (node is c_2) {

                        // For a c_2 node with no layout, the whole rect is masked; with a layout,
                        // each text line gets its own rect, so only the line extents are painted.
                        val layout = node.g

                        val list: List<Rect>

                        if (layout == null) {

                            list = listOf(globalRect)

                        } else {

                            val lineRects = ArrayList<Rect>()

                            val lineCount = layout.lineCount

                            for (line in 0 until lineCount) {

                                val start = layout.getPrimaryHorizontal(layout.getLineStart(line)).toInt()

                                val ellipsisCount = layout.getEllipsisCount(line)

                                // When characters are ellipsized, the end offset drops
                                // ellipsisCount and adds one back. For example, visible end 20
                                // with 4 ellipsized gives offset 17.
                                var end = layout.getPrimaryHorizontal(

                                    layout.getLineVisibleEnd(line) - ellipsisCount + (if (ellipsisCount > 0) 1 else 0)

                                ).toInt()

                                // An end of 0 is replaced by the horizontal position of offset
                                // visible end minus one, plus one pixel.
                                if (end == 0) {

                                    end = layout.getPrimaryHorizontal(layout.getLineVisibleEnd(line) - 1).toInt() + 1

                                }

                                val lineTop = layout.getLineTop(line)

                                val lineBottom = layout.getLineBottom(line)

                                val rect = Rect()

                                // Line bounds are local to the layout, so they are shifted by the
                                // node's global origin plus i and j. For example, left 100, i 8,
                                // start 0 and end 120 give left 108 and right 228; top 50, j 4,
                                // lineTop 0 and lineBottom 20 give top 54 and bottom 74.
                                rect.left = globalRect.left + node.i + start

                                rect.right = end - start + rect.left

                                rect.top = globalRect.top + node.j + lineTop

                                rect.bottom = lineBottom - lineTop + rect.top

                                lineRects.add(rect)

                            }

                            list = lineRects

                        }

                        val nodeColor = node.h

                        // When h is null, the node falls back to the same fixed default color used
                        // for other node types.
                        val textColor = nodeColor ?: -16777216

                        pair = Pair(list, textColor)

                    } else {

                        val list = listOf(globalRect)

                        val defaultColor = -16777216

                        pair = Pair(list, defaultColor)

                    }

                    val rects = pair.first

                    val color = pair.second

                    val recorder = primary as q_2

                    // Paint V is reused across calls, so its color is set again before each node's
                    // rects are drawn, all with 10-pixel corner radii.
                    recorder.V.color = color

                    val canvas = tertiary as Canvas

                    for (rect in rects) {

                        canvas.drawRoundRect(RectF(rect), 10.0f, 10.0f, recorder.V)

                    }

                }

                return true

            }

            3 -> {

                invoke(value as Throwable)

                return Unit

            }

            else -> {

                invoke(value as Throwable)

                return Unit

            }

        }

    }

}
