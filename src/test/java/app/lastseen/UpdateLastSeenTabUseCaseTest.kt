/*
 * Runs UpdateLastSeenTabUseCase against an AppPreferences proxy that keeps the last-seen map in a
 * local variable. It executes once with a null tab and then with HOME and SLEEP, checking the
 * stored keys after each step.
 */
package app.lastseen

import app.home2.ProductType
import app.reporting.CrashReporter
import app.store.AppPreferences
import app.usecase.UseCase
import io.reactivex.rxjava3.observers.DisposableObserver
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schedulers.ObserverThread

/** Opening a tab stores it among the last-seen tabs the badge request sends; no tab stores nothing. */
@RunWith(RobolectricTestRunner::class)
class UpdateLastSeenTabUseCaseTest {

    @Test
    fun theOpenedTabIsStoredAsLastSeenAndNoTabLeavesTheStoreAsItWas() {
        var stored: Map<*, *> = emptyMap<Any, Any>()
        // Handles calls to the AppPreferences proxy. The getter answers the map stored so far and
        // the setter replaces it. Default interface methods run their own bodies through
        // invokeDefault, and all other calls answer null.
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { proxy, method, args ->
            when {
                method.name == "getLastSeenTabBadges" -> stored
                method.name == "setLastSeenTabBadges" -> { stored = args[0] as Map<*, *>; null }
                method.isDefault -> InvocationHandler.invokeDefault(proxy, method, *args)
                else -> null
            }
        } as AppPreferences
        // The test reads stored right after each execute, without idling, so it relies on the
        // inline executor finishing the write first.
        val useCase = UpdateLastSeenTabUseCase(ObserverThread(), Executor { it.run() }, Logger2(), CrashReporter(false), preferences)
        // A DisposableObserver may be subscribed only once, so this is a factory that makes a new
        // observer for each execute.
        val observer = { object : DisposableObserver<Any?>() {
            override fun onNext(t: Any?) {}
            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        } }

        UseCase.execute(useCase, observer(), null)
        assertTrue(stored.isEmpty())

        UseCase.execute(useCase, observer(), ProductType.HOME)
        UseCase.execute(useCase, observer(), ProductType.SLEEP)
        // Both keys remain after the second call, so each tab is added to the stored map, not
        // written over the earlier one.
        assertEquals(setOf(ProductType.HOME, ProductType.SLEEP), stored.keys)
    }
}
