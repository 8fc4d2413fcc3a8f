package download

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.test.core.app.ApplicationProvider
import app.dispatch2.n_2
import app.dispatch2.r_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.graphql.StubServer
import java.time.Duration

/** Download for offline: a chapter fetched into the download cache plays with the server gone. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [33]) // from API 34 DownloadUtil fetches through the platform HttpEngine (Cronet), absent here
class OfflineDownloadTest {

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun downloadedChapterPlaysOffline() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val server = StubServer.start(0)
        val url = server.baseUrl() + "/media/chapter.wav"
        val downloadUtil = DownloadUtil(context)
        // the download manager waits for a validated network
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val manager = downloadUtil.getDownloadManager().manager
        manager.resumeDownloads() // as the download service does when it starts
        manager.addDownload(DownloadRequest.Builder("chapter-1", Uri.parse(url)).build())
        waitFor { manager.downloadIndex.getDownload("chapter-1")?.state == Download.STATE_COMPLETED }
        server.stop()

        // the engine's player reads media through the download cache
        val mediaSourceFactory = b6.p_2(context)
        mediaSourceFactory.b = downloadUtil.createDownloadManagerConfig()
        val player = r_2(context).apply { d = n_2(mediaSourceFactory, 2) }.a()
        player.U(player.s(listOf(x4.v_2().apply { b = Uri.parse(url) }.a())), 0, 0L, false)
        player.O()
        waitFor { player.G() == Player.STATE_READY }

        assertEquals(Player.STATE_READY, player.G())
        player.P()
        downloadUtil.getDownloadCache(context).release()
    }
}
