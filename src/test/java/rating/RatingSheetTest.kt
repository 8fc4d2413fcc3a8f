package rating

import app.analytics2.ContentEvent
import app.items2.ContentType
import app.rating.RatingRepository
import com.daltetia.android.R
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.storeAppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** After a single is played, the host shows the rating sheet; the stars reach the server and five ask for the store review. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RatingSheetTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    /** The ratings the stand-in holds for the single [id]. */
    private fun ratingsTotal(id: String): String {
        val connection = URL(server.url()).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"query\":\"{ single(id: \\\"$id\\\") { ratings { total } } }\"}".toByteArray()) }
        return connection.inputStream.bufferedReader().readText()
    }

    @Test
    fun fiveStarsAfterASingleAreSentAndAskForTheReview() {
        storeAppSettings(server.url(), "demo-token")
        val activity = launchProgram()
        val played = ContentEvent("Morning Calm", "s1", ContentType.GUIDED, "FEED", 600, 100, 600, "", "", "", "", "", "", emptyList())
        val host = activity.viewModel
        host.onRatingRequested(object : RatingRepository {
            override fun onProgress(integer: Int?) = Unit
            override fun isGeneralRating() = false
            override fun getRatedSingles() = listOf(played)
        })
        idle(2_000)

        val sheet = activity.supportFragmentManager.findFragmentByTag("RATING") as RatingBottomSheetFragment
        sheet.dialog!!.findViewById<android.view.View>(R.id.five_star).performClick()
        idle(2_000)

        assertTrue(ratingsTotal("s1"), ratingsTotal("s1").contains("\"total\":1"))
        assertEquals(Unit, host.inAppReviewRequest.value)
        assertTrue(host.hasRequestedReview())
    }
}
