/*
 * Exercises SelectThemeViewModel with a real theme store over SharedPreferences and an Analytics2
 * fake that records only button taps. The first test picks Dark, then builds a new picker and a
 * ThemeManager over the same store to see the stored theme come back. The second test reads an
 * empty store. ShadowLooper.idleMainLooper runs the work posted to the main looper before each
 * check.
 */
package themepicker

import app.coroutine.ObserveThemeUseCase
import app.coroutine.SetThemeUseCase
import app.theme2.Theme
import app.theme2.ThemeManager
import app.wrap.StringResources
import com.daltetia.android.data.local.PreferencesThemeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import storage.SharedPreferencesStore
import thememodes.ThemeType
import ui.Analytics2
import ui.AnalyticsEvent

/** The theme picker: the picked theme is stored, tracked as a tap, shown again, and the app's theme follows it. */
@RunWith(RobolectricTestRunner::class)
class SelectThemeViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both tests use the "theme" preferences file; the second test expects it to hold no theme
     * when the test starts.
     */
    private val store = PreferencesThemeRepository(SharedPreferencesStore(app.getSharedPreferences("theme", 0)), Logger2())
    /**
     * Each tap is stored as the four arguments pageId, pageVersion, buttonText and buttonId, in
     * that order.
     */
    private val taps = mutableListOf<List<String?>>()
    private val analytics = object : Analytics2 {
        override val currentPageId: String? = null
        override val currentPageName: String? = null
        // Dispatchers.Main runs on the main looper, which the tests drive with idleMainLooper.
        override val scope = CoroutineScope(Dispatchers.Main)
        override fun trackEvent(event: AnalyticsEvent, properties: Map<String, *>?, immediate: Boolean) = Unit
        override suspend fun sendScreenView(properties: Map<String, Any>, pageName: String) = Unit
        override fun identifyUser(id: String, email: String?, name: String?, properties: List<String>?) = Unit
        override val anonymousId = ""
        // These Singles never emit, so any caller that waits on them would wait forever.
        override fun getAppsFlyerData() = io.reactivex.rxjava3.core.Single.never<String>()
        override fun getAppsFlyerId() = io.reactivex.rxjava3.core.Single.never<String>()
        override fun trackButtonTapped(pageId: String, pageVersion: String?, buttonText: String, buttonId: String) {
            taps += listOf(pageId, pageVersion, buttonText, buttonId)
        }
    }

    private fun picker() = SelectThemeViewModel(Logger2(), analytics, StringResources(app.resources),
        SetThemeUseCase(store), ObserveThemeUseCase(store)).also { it.startViewTracking() }

    @Test
    fun pickingDarkStoresAndTracksItAndTheAppThemeFollows() {
        picker().themeAnalytics(ThemeType.DARK)
        ShadowLooper.idleMainLooper()

        // single() also fails the test unless exactly one tap was recorded.
        assertEquals(listOf("theme_picker", null, "Dark", "theme_picker.dark_mode"), taps.single())
        // A new picker over the same store has to show the stored theme after setupComponents.
        val next = picker().apply { setupComponents() }
        val manager = ThemeManager(Logger2(), ObserveThemeUseCase(store))
        ShadowLooper.idleMainLooper()
        assertEquals(ThemeType.DARK, next.themeLiveData.value)
        // themeFlow holds a pair whose first element is the applied Theme.
        assertEquals(Theme.Dark, manager.themeFlow.value?.first)
    }

    @Test
    fun withNothingStoredThePickerShowsTheSystemChoice() {
        val viewModel = picker().apply { setupComponents() }
        ShadowLooper.idleMainLooper()
        assertEquals(ThemeType.SYSTEM, viewModel.themeLiveData.value)
    }
}
