package deeplink

import app.reporting.CrashReporter
import app.repository.SessionRepository
import kotlinx.coroutines.runBlocking
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A deep link asked for again within five seconds of its last accepted call is refused. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkValidityUseCaseTest {

    @Test
    fun aRepeatWithinFiveSecondsIsRefusedUntilTheWindowHasPassed() = runBlocking {
        val memory = SessionRepository(Logger2())
        val useCase = DeepLinkValidityUseCase(memory, Logger2(), CrashReporter(false))

        assertEquals("links://sleep", useCase.execute("links://sleep").success)
        assertEquals("same deeplink was requested again within 5 seconds",
            useCase.execute("links://sleep").error?.message)
        assertEquals("links://home", useCase.execute("links://home").success)

        memory.mapCache.value["links://sleep"] = System.currentTimeMillis() - 5001
        assertEquals("links://sleep", useCase.execute("links://sleep").success)
    }
}
