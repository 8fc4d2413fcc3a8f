/*
 * Checks DeepLinkValidityUseCase two ways. execute accepts a link, refuses the same link again
 * inside the window, and keeps each accepted link's time in the SessionRepository's mapCache,
 * which the test can edit. validate turns a link into a route, its query params, its path stack
 * and the active flag it was passed.
 */
package deeplink

import app.deeplink.DeepLinkScreen
import app.reporting.CrashReporter
import app.repository.SessionRepository
import kotlinx.coroutines.runBlocking
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A deep link asked for again within five seconds of its last accepted call is refused; a link is
 * read as the screen it opens, its path segments and its query.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkValidityUseCaseTest {

    @Test
    fun aRepeatWithinFiveSecondsIsRefusedUntilTheWindowHasPassed() = runBlocking {
        val memory = SessionRepository(Logger2())
        val useCase = DeepLinkValidityUseCase(memory, Logger2(), CrashReporter(false))

        assertEquals("links://sleep", useCase.execute("links://sleep").success)
        assertEquals("same deeplink was requested again within 5 seconds",
            useCase.execute("links://sleep").error?.message)
        // A different link is not held back by the first one's window, so the refusal is kept per
        // link.
        assertEquals("links://home", useCase.execute("links://home").success)

        // Backdating the stored time by 5001 ms puts it just past the 5000 ms window, so the next
        // call is accepted without waiting.
        memory.mapCache.value["links://sleep"] = System.currentTimeMillis() - 5001
        assertEquals("links://sleep", useCase.execute("links://sleep").success)
    }

    @Test
    fun theProfileSubscribeLinkAndAnItemLinkBuiltFromItsPatternOpenTheirScreens() {
        val useCase = DeepLinkValidityUseCase(SessionRepository(Logger2()), Logger2(), CrashReporter(false))
        // The second argument comes back unchanged as active.
        val subscribe = useCase.validate("mcom://action/subscribe?upgradeTo=plus", true)
        assertEquals(DeepLinkScreen.SUBSCRIBE, subscribe.route)
        assertEquals(mapOf("upgradeTo" to "plus"), subscribe.params)
        assertEquals(true, subscribe.active)

        // Replacing the PODCAST pattern's capture group with p1 builds a link that matches that
        // route, and the captured text becomes the stack.
        val podcast = useCase.validate(DeepLinkScreen.PODCAST.pattern.pattern().replace("(.*)", "p1"), false)
        assertEquals(DeepLinkScreen.PODCAST, podcast.route)
        assertEquals(listOf("p1"), podcast.stack)

        val detail = useCase.validate("mcom://meditate_detail/s1/sleep", false)
        assertEquals(DeepLinkScreen.MEDITATE_DETAIL, detail.route)
        assertEquals(listOf("s1", "sleep"), detail.stack)

        // A route name with one extra character matches no route and gives a null route.
        assertNull(useCase.validate("mcom://meditatex", false).route)
    }
}
