/*
 * Renders one widget of either daily kind: it fetches data through the fetcher held by the
 * DailyWidgetsUpdater subclass, builds RemoteViews for that kind and size, attaches a click intent
 * to HomeActivity carrying a deeplink, and pushes the views to AppWidgetManager. The kind field
 * picks the branch at four points, and useCaseOrLogger and useCaseOrDeeplink hold different
 * objects per kind. For kind 0 the chosen item's deeplink is written into useCaseOrDeeplink during
 * rendering and read back for the intent, so that order must hold.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.widget.RemoteViews
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCQuote
import com.daltetia.android.domain.usecase.common.MCWidgetDailyItem
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.widget.daily.DailyWidgetProvider
import com.daltetia.android.widget.dailyquote.DailyQuoteWidgetProvider
import app.enums.TimeOfDay
import app.deeplink.DeepLinkScreen
import logging.LoggerHolder as GlobalLogger
import logging.Logger2
import app.widget2.FetchDailyQuoteWorker as GetDailyQuoteWidgetDataUseCase
import app.widget2.FetchDailyMapWorker as GetDailyWidgetDataUseCase
import app.widget.WidgetSize
import app.imageload.loadWidgetImage
import app.imageload.quoteToUi
import widgetupdater.DailyWidgetsUpdater
import java.util.Calendar
import java.util.Date

/**
 * WidgetUpdater class is responsible for updating the widget's UI and data
 * when the widget's data or state changes.
 */
abstract class WidgetUpdater(
    val logger: Logger2,
) {

    /**
     * Taken from the runtime subclass, so log lines name the concrete updater; the request code
     * below uses the same name through javaClass.
     */
    val tag: String = this::class.java.simpleName

    /**
     * Updates the app widget with the provided information.
     *
     * @param appWidgetId The ID of the app widget to be updated.
     * @param appWidgetManager The [AppWidgetManager] instance used to update the app widget.
     * @param widgetSize The size of the widget, used to determine the appropriate layout and dimensions.
     */
    suspend fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        widgetSize: WidgetSize,
    ) {
        logger.info(tag, "onUpdate - start coroutine")

        // kind 0 is the daily widget, any other value the daily quote widget
        val updater = this as DailyWidgetsUpdater
        // The result is untyped and cast again per kind below. A failing execute propagates out
        // without updating the widget.
        val receivedData: Any? = when (updater.kind) {
            0 -> {
                (updater.useCaseOrLogger as GetDailyWidgetDataUseCase).execute(Unit)
            }
            else -> {
                (updater.useCaseOrDeeplink as GetDailyQuoteWidgetDataUseCase).execute(Unit)
            }
        }

        logger.info(tag, "onUpdate - collect received data: $receivedData")
        logger.info(tag, "updateAppWidget - start")

        val displayInfo = updater.displayInfo
        val updatedAppWidgetRemoteViews: RemoteViews
        when (updater.kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val items = receivedData as Map<TimeOfDay, MCWidgetDailyItem>? ?: emptyMap()
                updatedAppWidgetRemoteViews = RemoteViews(context.packageName, R.layout.widget_layout_daily)
                val topLabel: String
                val item: MCWidgetDailyItem
                if (items.isNotEmpty()) {
                    topLabel = context.getText(R.string.daily_mindfulness).toString()
                    val calendar = Calendar.getInstance()
                    calendar.time = Date()
                    val hour = calendar.get(Calendar.HOUR_OF_DAY)
                    // Picks the slot from the local hour: 12 to 17 is afternoon, 18 to 23 and 0 to
                    // 2 evening, 3 to 11 morning; for example 14 gives AFTERNOON, 1 gives EVENING,
                    // 9 gives MORNING.
                    val timeOfDay = when {
                        hour in 12 until 18 -> TimeOfDay.AFTERNOON
                        hour in 18 until 25 || hour in 0 until 3 -> TimeOfDay.EVENING
                        else -> TimeOfDay.MORNING
                    }
                    // With no item for the current slot, the map's first entry in iteration order
                    // is used; the map is non-empty here, so next() cannot fail.
                    item = items[timeOfDay] ?: items.entries.iterator().next().value
                } else {
                    // Logged-out fallback: a placeholder item pointing at the home deeplink with
                    // an empty top label, so a click still opens the home screen.
                    val label = context.resources.getString(R.string.widget_daily_label_logout)
                    val title = context.resources.getString(R.string.widget_daily_title_logout)
                    val homeDeeplink = DeepLinkScreen.HOME.pattern.pattern()
                    item = MCWidgetDailyItem("default", title, deeplink = homeDeeplink, label = label)
                    topLabel = ""
                }
                updatedAppWidgetRemoteViews.setTextViewText(R.id.title, item.title)
                updatedAppWidgetRemoteViews.setTextViewText(R.id.author, item.author)
                updatedAppWidgetRemoteViews.setTextViewText(R.id.label, item.label)
                updatedAppWidgetRemoteViews.setTextViewText(R.id.top_label, topLabel)
                updatedAppWidgetRemoteViews.setImageViewResource(
                    R.id.play_icon,
                    if (item.isPlayed) R.drawable.ic_watched_white_21_21 else R.drawable.ic_play_61_61_alpha_50
                )
                // Image width by size ordinal: 0 takes a quarter of the screen width, 1 and 2
                // half; for example 1080 px gives 270 or 540. Height is a quarter of the screen
                // height for every size.
                val width = when (widgetSize.ordinal) {
                    0 -> displayInfo.widthPixels * 0.25
                    1 -> displayInfo.widthPixels * 0.5
                    2 -> displayInfo.widthPixels * 0.5
                    else -> throw NoWhenBranchMatchedException()
                }
                loadWidgetImage(
                    context,
                    updatedAppWidgetRemoteViews,
                    appWidgetId,
                    width.toInt(),
                    (displayInfo.heightPixels * 0.25).toInt(),
                    item.backgroundImage
                )
                // Stores the deeplink for the click intent built after this when block, replacing
                // whatever the field held.
                updater.useCaseOrDeeplink = item.deeplink
            }
            else -> {
                // Here useCaseOrLogger holds a Logger2; a null quote gets a placeholder with the
                // logged-out title and an empty author.
                var quote = receivedData as MCQuote?
                val quoteLogger = updater.useCaseOrLogger as Logger2
                quoteLogger.info(tag, "getUpdatedAppWidgetRemoteViews - widgetSize: $widgetSize; data: $quote")
                if (quote == null) {
                    val title = context.resources.getString(R.string.widget_daily_quote_title_logout)
                    quote = MCQuote("default", title, "")
                }
                val quoteUi = quote.quoteToUi(quote.shareImage.url)
                // The layout follows the widget's current maximum height option, read fresh from
                // AppWidgetManager, not widgetSize: 210 or more picks widget_layout_daily_quote,
                // anything smaller or an absent option (read as 0) the other layout.
                val layoutId = if (
                    AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId)
                        .getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT) >= 210
                ) {
                    R.layout.widget_layout_daily_quote
                } else {
                    R.layout.widget_layout_daily_quote_max_3
                }
                updatedAppWidgetRemoteViews = RemoteViews(context.packageName, layoutId)
                val width: Double
                val height: Double
                val textSize: Int
                val authorTextSize: Int
                val authorPaddingRes: Int
                // Ordinal 0 uses a quarter of screen width and height, text 12 and author 8 dp,
                // space_0x padding; 1 and 2 use half the screen with 16/10 and 24/14 dp text and
                // space_1x padding.
                when (widgetSize.ordinal) {
                    0 -> {
                        width = displayInfo.widthPixels * 0.25
                        height = displayInfo.heightPixels * 0.25
                        authorTextSize = 8
                        authorPaddingRes = R.dimen.space_0x
                        textSize = 12
                    }
                    1 -> {
                        width = displayInfo.widthPixels * 0.5
                        height = displayInfo.heightPixels * 0.5
                        textSize = 16
                        authorTextSize = 10
                        authorPaddingRes = R.dimen.space_1x
                    }
                    2 -> {
                        width = displayInfo.widthPixels * 0.5
                        height = displayInfo.heightPixels * 0.5
                        textSize = 24
                        authorTextSize = 14
                        authorPaddingRes = R.dimen.space_1x
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                updatedAppWidgetRemoteViews.setTextViewTextSize(
                    R.id.text,
                    TypedValue.COMPLEX_UNIT_DIP,
                    textSize.toFloat()
                )
                updatedAppWidgetRemoteViews.setTextViewTextSize(
                    R.id.author,
                    TypedValue.COMPLEX_UNIT_DIP,
                    authorTextSize.toFloat()
                )
                // Only the author view's bottom padding is set, converted from the dimension
                // resource to pixels.
                updatedAppWidgetRemoteViews.setViewPadding(
                    R.id.author,
                    0,
                    0,
                    0,
                    context.resources.getDimensionPixelSize(authorPaddingRes)
                )
                updatedAppWidgetRemoteViews.setTextViewText(R.id.text, quoteUi.quote)
                // An author of just "-" is not shown
                var author: String? = quoteUi.quoteBy
                // Trimming first means " - " is hidden too; when author stays null, the author
                // view keeps the text from the layout.
                if (quoteUi.quoteBy.trim().toString().length == 1 && quoteUi.quoteBy.trim().toString() == "-") {
                    author = null
                }
                if (author != null) {
                    updatedAppWidgetRemoteViews.setTextViewText(R.id.author, author)
                }
                updatedAppWidgetRemoteViews.setImageViewResource(R.id.logo, R.drawable.ic_app_logo)
                loadWidgetImage(
                    context,
                    updatedAppWidgetRemoteViews,
                    appWidgetId,
                    width.toInt(),
                    height.toInt(),
                    quoteUi.background
                )
            }
        }

        // Kind 0 reads back the deeplink stored during rendering; the quote kind always opens the
        // daily quote screen pattern.
        val deepLink = when (updater.kind) {
            0 -> updater.useCaseOrDeeplink as String
            else -> DeepLinkScreen.DAILY_QUOTE.pattern.pattern()
        }

        logger.info(tag, "getWidgetOnClickPendingIntent - deeplink: $deepLink")
        val intent = Intent(context, HomeActivity::class.java).putExtra("key_widget_deeplink", deepLink)
        // The request code comes from the class name and the widget kind, so every widget of a kind
        // shares one PendingIntent. FLAG_UPDATE_CURRENT makes the latest deeplink apply to all of them.
        val pendingIntent = PendingIntent.getActivity(
            context,
            (javaClass.simpleName + updater.kind).hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        updatedAppWidgetRemoteViews.setOnClickPendingIntent(R.id.parent_container, pendingIntent)

        // Any Throwable from this block is logged through the global logger, if one is set, and
        // swallowed, so the finish log still runs.
        try {
            val providerClass = when (updater.kind) {
                0 -> DailyWidgetProvider::class.java
                else -> DailyQuoteWidgetProvider::class.java
            }
            logger.info(
                tag,
                "updateAppWidget - provider: ${providerClass.simpleName}; appWidgetId: $appWidgetId; " +
                    "remoteViews: $updatedAppWidgetRemoteViews"
            )
            appWidgetManager.updateAppWidget(appWidgetId, updatedAppWidgetRemoteViews)
        } catch (e: Throwable) {
            GlobalLogger.logger?.error(tag, "BroadcastReceiver execution failed - update: ", e)
        }

        logger.info(tag, "updateAppWidget - finish")
    }
}
