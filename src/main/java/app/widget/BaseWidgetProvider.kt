/*
 * Base for home-screen widget providers that injects its dependencies on every broadcast, sorts
 * each widget's current bounds into SMALL, MEDIUM or LARGE and hands that size to the subclass's
 * computeWidgetState on an IO coroutine. onReceive injects first, then reacts to deletion and
 * enablement, and only then calls the framework, which dispatches onUpdate and
 * onAppWidgetOptionsChanged. Sizing is a two-step path: calculateWidgetCells gets a per-type
 * single-cell fraction of the screen, seeding and storing one if none is returned, and
 * determineWidgetSize divides the widget's own screen fraction by it.
 */
package app.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.widget2.WidgetJobRunner
import app.widget2.WidgetSizeUpdater
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions
import display.DisplayInfo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import ui.display.DeviceScreen
import app.widget.WidgetDimensions
import app.widget.WidgetSize
import kotlin.math.floor

abstract class BaseWidgetProvider : AppWidgetProvider(), HasAndroidInjector {

    /**
     * Taken from the runtime class, so log lines carry the concrete subclass's name rather than
     * this base class.
     */
    val TAG = javaClass.simpleName

    @Inject
    lateinit var androidInjector: AndroidInjector<Any>

    @Inject
    lateinit var logger: Logger2

    @Inject
    lateinit var displayInfo: DisplayInfo

    @Inject
    lateinit var widgetsSizeUseCase: WidgetSizeUpdater

    /**
     * Used as a reader: its execute result for the widget type is cast to a nullable pair of width
     * and height cell fractions.
     */
    @Inject
    lateinit var fetchWidgetCellDimensionsUseCaseCF: WidgetJobRunner

    /**
     * Receives either a (type, pair) seed from calculateWidgetCells or a (type, null) pair when
     * the widget type is enabled.
     */
    @Inject
    lateinit var setWidgetCellDimensionsUseCaseCF: WidgetJobRunner

    /**
     * Built on first use; each launch returns at once, so the broadcast callbacks do not wait for
     * the size work.
     */
    private val coroutineScope by lazy { CoroutineScope(Dispatchers.IO) }

    /**
     * The returned value keys both cell-dimension runners and is matched as text inside stored
     * size strings on deletion.
     */
    abstract fun getWidgetType(): WidgetDimensions

    /**
     * Called on an IO-dispatcher thread once per widget id; its return value is ignored by this
     * class.
     */
    abstract suspend fun computeWidgetState(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        widgetSize: WidgetSize
    ): Any?

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onEnabled(context: Context?) {
        logger.log(TAG, "onEnabled")
        super.onEnabled(context)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        logger.logLazy({ "onUpdate - appWidgetIds: ${appWidgetIds?.joinToString()}" }, TAG)
        // Any null argument skips the work; all ids are handled one after another inside a single
        // coroutine.
        if (context != null && appWidgetManager != null && appWidgetIds != null) {
            coroutineScope.launch {
                for (appWidgetId in appWidgetIds) {
                    val widgetSize = determineWidgetSize(appWidgetManager.getAppWidgetOptions(appWidgetId))
                    computeWidgetState(context, appWidgetManager, appWidgetId, widgetSize)
                }
            }
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        logger.log(TAG, "onAppWidgetOptionsChanged")
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        if (context != null && newOptions != null && appWidgetManager != null) {
            coroutineScope.launch {
                computeWidgetState(context, appWidgetManager, appWidgetId, determineWidgetSize(newOptions))
            }
        }
    }

    /**
     * Example: a 400x800 dp screen with stored cells of 0.25 by 0.125 and a widget of minWidth 400
     * and minHeight 300 gives ratios 1.0 and 0.375, so 4 cells by 3 cells, which is MEDIUM.
     */
    suspend fun determineWidgetSize(newOptions: Bundle): WidgetSize {
        val singleCellDimension = calculateWidgetCells(newOptions)
        val maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
        val minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        // displayInfo must be a DeviceScreen here, or the cast throws ClassCastException.
        val deviceWidth = (displayInfo as DeviceScreen).widthDp.toDouble()
        val deviceHeight = (displayInfo as DeviceScreen).heightDp.toDouble()

        val (singleCellWidth, singleCellHeight) = singleCellDimension
            ?: return WidgetSize.SMALL

        val widthRatio = minWidth / deviceWidth
        val heightRatio = minHeight / deviceHeight
        val cellWidth = floor(widthRatio / singleCellWidth).toInt()
        val cellHeight = floor(heightRatio / singleCellHeight).toInt()
        logger.log(TAG, "onAppWidgetOptionsChanged - width ratio: $widthRatio; height ratio: $heightRatio")
        logger.log(
            TAG,
            "onAppWidgetOptionsChanged - cellWidth: $cellWidth; cellHeight: $cellHeight; singleCellWidth: $singleCellWidth; singleCellHeight: $singleCellHeight"
        )
        // A 2-cell-high widget counts as MEDIUM only when maxHeight reaches 210; a 3-cell-high one
        // needs no such check, and both must be 4 or 5 cells wide.
        return if ((cellHeight == 2 && maxHeight >= 210 && cellWidth in 4..5)
            || (cellHeight == 3 && cellWidth in 4..5)
        ) {
            WidgetSize.MEDIUM
        } else if (cellWidth >= 4 && cellHeight >= 4 && (displayInfo as DeviceScreen).widthDp - minWidth <= 130) {
            WidgetSize.LARGE
        } else {
            WidgetSize.SMALL
        }
    }

    suspend fun calculateWidgetCells(newOptions: Bundle): Pair<Double, Double>? {
        var singleCellDimension: Pair<Double, Double>? = fetchWidgetCellDimensionsUseCaseCF.execute(getWidgetType()) as Pair<Double, Double>?
        logger.log(TAG, "onAppWidgetOptionsChanged - calculateWidgetCells - existing: $singleCellDimension")
        if (singleCellDimension == null) {
            val minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            val widthRatio = minWidth.toFloat() / (displayInfo as DeviceScreen).widthDp
            val heightRatio = minHeight.toFloat() / (displayInfo as DeviceScreen).heightDp
            // Without stored dimensions the widget is assumed to span 2x2 cells
            val cellWidthDimension = widthRatio / 2.0F
            val cellHeightDimension = heightRatio / 2.0F
            logger.log(
                TAG,
                "onAppWidgetOptionsChanged - calculateWidgetCells - width ratio: $widthRatio; height ratio: $heightRatio; cellWidthDimension: $cellWidthDimension; cellHeightDimension: $cellHeightDimension"
            )
            singleCellDimension =
                Pair<Double, Double>(
                    cellWidthDimension.toDouble(),
                    cellHeightDimension.toDouble()
                )
            // Storing the seed lets later calls reuse it instead of deriving cells from whichever
            // widget happens to be measured.
            setWidgetCellDimensionsUseCaseCF.execute(Pair(getWidgetType(), singleCellDimension))
        }
        return singleCellDimension
    }

    override fun onDisabled(context: Context?) {
        logger.log(TAG, "onDisabled")
        super.onDisabled(context)
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        logger.log(TAG, "onRestored")
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            // The provider is created by the framework rather than by Dagger, so fields are
            // injected here on each broadcast, before any of them is read.
            val application = context.applicationContext as Application
            if (application !is HasAndroidInjector) {
                throw RuntimeException(
                    String.format(
                        "%s does not implement %s",
                        application.javaClass.canonicalName,
                        HasAndroidInjector::class.java.canonicalName
                    )
                )
            }
            val injector = application.androidInjector()
            Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", application.javaClass)
            injector.inject(this)
        }
        logger.log(TAG, "onReceive - intent: $intent")
        if (context != null) {
            // This branch runs before super.onReceive, which dispatches the update and options
            // callbacks, so injection is already done when those callbacks use the fields.
            when (intent?.action) {
                AppWidgetManager.ACTION_APPWIDGET_DELETED -> {
                    val widgetManager = AppWidgetManager.getInstance(context)
                    val componentName = ComponentName(context, javaClass)
                    val appWidgetIds = widgetManager.getAppWidgetIds(componentName)
                    logger.logLazy({ "onReceive - remaining appWidgetIds: ${appWidgetIds.joinToString()}" }, TAG)
                    // Drop stored sizes of this widget type whose ids no longer exist
                    val widgetsSizeUpdater = widgetsSizeUseCase
                    val type = getWidgetType()
                    // An entry whose size string contains the type's value (case-sensitive)
                    // survives only if its id is still bound; entries of other types are copied as
                    // they are, and the LinkedHashMap keeps their order.
                    val updatedMap = LinkedHashMap<Int, String>()
                    val widgetsSizeRepository = widgetsSizeUpdater.widgetRepository
                    for ((appWidgetId, size) in widgetsSizeRepository.getWidgetsSizeMap()) {
                        if (size.contains(type.value, false)) {
                            if (appWidgetIds.contains(appWidgetId)) {
                                updatedMap[appWidgetId] = size
                            }
                            continue
                        }
                        updatedMap[appWidgetId] = size
                    }
                    widgetsSizeRepository.updateWidgetsSizeMap(updatedMap)
                }
                // Hands a (type, null) pair to the cell-dimension runner on the IO scope without
                // waiting for it.
                AppWidgetManager.ACTION_APPWIDGET_ENABLED -> {
                    coroutineScope.launch {
                        setWidgetCellDimensionsUseCaseCF.execute(Pair(getWidgetType(), null))
                    }
                }
            }
        }
        super.onReceive(context, intent)

    }
}
