/*
 * Runs the ambient sound use cases against a test server. AppPreferences is backed by a map
 * through a proxy, with "as2" already saved as the chosen sound. The fetch use case must run
 * first: it writes the sound groups, with an "off" entry and the saved sound marked, into the
 * offline store, and the selected sound into the in-memory repository. The selection flow is taken
 * once and read again after SetSelectedAmbientSound. The test then expects the new choice in that
 * flow, in the preferences and as the only selected sound in the offline groups.
 */
package app.coroutine2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.reporting.CrashReporter
import app.repository.AppInMemoryRepository
import app.store.AppPreferences
import com.daltetia.android.data.local.PreferencesOfflineFeedRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.SharedPreferencesStore
import stubs.graphql.StubServer
import ui.display.DeviceScreen
import java.lang.reflect.Proxy

/** The ambient sound list as the player's sound picker gets it, and choosing a sound from it. */
@RunWith(RobolectricTestRunner::class)
class AmbientSoundSelectionTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun theGroupsComeWithAnOffEntryTheSavedSoundMarkedAndAChoiceIsKept() = runBlocking {
        // Keys are property names without the get/set prefix: selectedAmbientSoundId is read via
        // getSelectedAmbientSoundId, whose key is "SelectedAmbientSoundId".
        val saved = mutableMapOf<String, Any?>("SelectedAmbientSoundId" to "as2")
        // Methods starting with "set" store their first argument; any other name is treated as a
        // getter with a leading "get" removed, and an unknown key gives null.
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, method, args ->
            if (method.name.startsWith("set")) saved[method.name.removePrefix("set")] = args[0] else saved[method.name.removePrefix("get")]
        } as AppPreferences
        val remote = RemoteRepository(
            GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        // Mode 0 is Context.MODE_PRIVATE.
        val offline = PreferencesOfflineFeedRepository(Logger2(), SharedPreferencesStore(context.getSharedPreferences("offline", 0)))
        val inMemory = AppInMemoryRepository(Logger2())

        FetchAmbientSoundGroupsUseCase(remote, offline, preferences, inMemory, Logger2(), CrashReporter(false)).execute(Unit)

        val groups = offline.fetchAmbientSounds()
        // The first group opens with the "off" entry, ahead of the server's sounds.
        assertEquals(listOf("off", "as1", "as2", "as3"), groups[0].sounds.map { it.id })
        // Across all groups only the saved as2 is marked.
        assertEquals(listOf("as2"), groups.flatMap { it.sounds }.filter { it.isSelected }.map { it.id })
        // A flow from the in-memory repository; first() takes its current value.
        val selected = GetInMemoryAmbientSounds(inMemory).execute(Unit)
        assertEquals("as2", selected.first()?.id)

        // as4 is not among the first group's ids, so it lies in a later group.
        SetSelectedAmbientSound(preferences, inMemory, offline).execute("as4")
        // Reading the same flow again now gives the new choice.
        assertEquals("as4", selected.first()?.id)
        assertEquals("as4", preferences.selectedAmbientSoundId)
        // After the change as4 is the only selected sound across all groups, so as2 lost its mark.
        assertEquals(listOf("as4"), offline.fetchAmbientSounds().flatMap { it.sounds }.filter { it.isSelected }.map { it.id })
    }
}
