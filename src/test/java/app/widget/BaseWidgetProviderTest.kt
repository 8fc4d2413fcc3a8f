package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.widget2.WidgetJobRunner
import app.widget2.WidgetSizeUpdater
import com.daltetia.android.data.local.PreferencesWidgetRepository
import kotlinx.coroutines.runBlocking
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.SharedPreferencesStore
import ui.display.DeviceScreen

/** A home-screen widget's size: the first widget of a type fixes the size of one cell, and later sizes are counted in cells. */
@RunWith(RobolectricTestRunner::class)
class BaseWidgetProviderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = PreferencesWidgetRepository(SharedPreferencesStore(context.getSharedPreferences("widgets", 0)), Logger2())
    private val screen = DeviceScreen(context.resources.displayMetrics)
    private val provider = object : BaseWidgetProvider() {
        override fun getWidgetType() = WidgetDimensions.DAILY
        override suspend fun computeWidgetState(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, widgetSize: WidgetSize) = null
    }.apply {
        logger = Logger2()
        displayInfo = screen
        widgetsSizeUseCase = WidgetSizeUpdater(store)
        fetchWidgetCellDimensionsUseCaseCF = WidgetJobRunner(store, 0)
        setWidgetCellDimensionsUseCaseCF = WidgetJobRunner(store, 1)
    }

    private fun options(minWidth: Int, minHeight: Int, maxHeight: Int) = Bundle().apply {
        putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, minWidth)
        putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, minHeight)
        putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, maxHeight)
    }

    @Test
    fun theFirstWidgetFixesTheCellSizeAndLaterSizesCountCells() = runBlocking {
        val half = options(screen.widthDp / 2, screen.heightDp / 2, 100)

        // A first widget is taken to span 2x2 cells: half the screen each way gives a quarter per cell, kept for the type.
        val cell = provider.calculateWidgetCells(half)!!
        assertEquals(0.25, cell.first, 0.01)
        assertEquals(0.25, cell.second, 0.01)
        assertEquals(cell, WidgetJobRunner(store, 0).execute(WidgetDimensions.DAILY))

        assertEquals(WidgetSize.SMALL, provider.determineWidgetSize(half))
        // Four cells wide and three tall is the medium widget.
        assertEquals(WidgetSize.MEDIUM, provider.determineWidgetSize(options(screen.widthDp, screen.heightDp * 4 / 5, 300)))
    }
}
