/*
 * Checks that InAppReviewRandomUseCase answers both true and false across 400 runs, each on a
 * fresh instance. Its feature flags give a limit of 2 for the random-max key and 0 for every other
 * key, and its preferences are a proxy whose every call returns null.
 */
package app.review2

import app.features.FeatureFlags
import app.store.AppPreferences
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Whether to ask for an in-app review: one chance in the remote setting's limit. */
class InAppReviewRandomUseCaseTest {

    private fun useCaseWithLimit(limit: Long): InAppReviewRandomUseCase {
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, _, _ -> null } as AppPreferences
        val flags = object : FeatureFlags {
            override fun getMinAllowedVersionCode() = 0L
            override fun fetchAndActivate(onComplete: () -> Unit) = onComplete()
            override val frc get() = error("not read")
            override fun frcLong(key: String) = if (key == "in_app_review_random_max_limit") limit else 0L
            override fun isHandleMemoryCallbacks() = false
            override fun isLogMemoryCallbacks() = false
        }
        return InAppReviewRandomUseCase(preferences, flags)
    }

    @Test
    fun aLimitOfTwoAsksSometimes() = runBlocking {
        // If each run is true with probability one half, the chance that all 400 answers match is
        // 2 in 2^400.
        val answers = (1..400).map { useCaseWithLimit(2).execute(Unit) }
        assertEquals(setOf(true, false), answers.toSet())
    }
}
