package deeplink

import app.deeplink.DeepLinkScreen
import app.reporting.CrashReporter
import app.store.InMemoryRepository
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A received app link is read as the screen it opens, its path segments and its query. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkValidityUseCaseTest {
    private val memory = object : InMemoryRepository {
        override val session = null
        override val mapCache = lazy { HashMap<String, Long>() }
        override val listeners = lazy { ArrayList<app.analytics3.AnalyticsEvent>() }
        override fun clear() = Unit
    }
    private val useCase = DeepLinkValidityUseCase(memory, Logger2(), CrashReporter(false))

    @Test
    fun theProfileSubscribeLinkAndAnItemLinkBuiltFromItsPatternOpenTheirScreens() {
        val subscribe = useCase.validate("mcom://action/subscribe?upgradeTo=plus", true)
        assertEquals(DeepLinkScreen.SUBSCRIBE, subscribe.route)
        assertEquals(mapOf("upgradeTo" to "plus"), subscribe.params)
        assertEquals(true, subscribe.active)

        val podcast = useCase.validate(DeepLinkScreen.PODCAST.pattern.pattern().replace("(.*)", "p1"), false)
        assertEquals(DeepLinkScreen.PODCAST, podcast.route)
        assertEquals(listOf("p1"), podcast.stack)

        val detail = useCase.validate("mcom://meditate_detail/s1/sleep", false)
        assertEquals(DeepLinkScreen.MEDITATE_DETAIL, detail.route)
        assertEquals(listOf("s1", "sleep"), detail.stack)

        assertNull(useCase.validate("mcom://meditatex", false).route)
    }
}
