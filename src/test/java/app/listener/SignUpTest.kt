package app.listener

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.foryou.ForYouFragment
import app.home.FragmentTag
import com.daltetia.android.R
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.storeAppSettings
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import stubs.graphql.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files

/**
 * Sign-up, as a signed-out user reaches it from the sheet of a share kept at the start (shown over the landing): an
 * empty field is refused with the app's dialog, a new e-mail makes an account with the first name typed and logs it in, a
 * malformed one is refused with the app's invalid-e-mail message.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignUpTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    private lateinit var home: HomeActivity

    private fun shownView(id: Int): View =
        home.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView().findViewById(id)

    private fun tap(view: View) {
        view.performClick()
        idle(1_500)
    }

    /** Starts the program with a share kept and opens sign-up from its sheet. */
    private fun openSignUpFromKeptShare() {
        storeAppSettings(server.url())
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.daltetia.android-dataDir").resolve("shared_prefs/local_data_store.xml")
        Files.writeString(prefs, Files.readString(prefs).replace("</map>", "<string name=\"share_incoming\">{&quot;redeemCode&quot;:&quot;gift-s1&quot;,&quot;type&quot;:&quot;SINGLE&quot;,&quot;id&quot;:&quot;s1&quot;}</string></map>"))
        home = launchProgram()
        repeat(100) { if (home.supportFragmentManager.findFragmentByTag(FragmentTag.SHARE_INCOMING.name) == null) idle(100) }
        val sheet = home.supportFragmentManager.findFragmentByTag(FragmentTag.SHARE_INCOMING.name) as DialogFragment
        tap(sheet.requireDialog().findViewById(R.id.start_button))
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fragment_container) is SignUpEntryFragment)
    }

    @Test
    fun aNewEmailSignsUpAndAnEmptyFieldShowsInvalidDetails() {
        openSignUpFromKeptShare()

        // The first tap shows the e-mail step; with a field empty the next one is refused.
        tap(shownView(R.id.sign_up_button))
        tap(shownView(R.id.sign_up_button))
        assertEquals("Invalid details", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())

        shownView(R.id.email).let { (it as TextView).text = "new@example.com" }
        shownView(R.id.first_name).let { (it as TextView).text = "Ada" }
        tap(shownView(R.id.sign_up_button))
        idle(2_000)

        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fragment_container) is ForYouFragment)
        val store = RuntimeEnvironment.getApplication().getSharedPreferences("local_data_store", 0)
        assertEquals("new@example.com", store.getString("email", null))
        // The stand-in's new account has the first name typed.
        val connection = URL(server.url()).openConnection() as HttpURLConnection
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer ${store.getString("token", null)}")
        connection.outputStream.use { it.write("{\"query\":\"{ session { user { email firstName } } }\"}".toByteArray()) }
        val user = JSONObject(connection.inputStream.reader().readText()).getJSONObject("data").getJSONObject("session").getJSONObject("user")
        assertEquals("new@example.com Ada", user.getString("email") + " " + user.getString("firstName"))
    }

    @Test
    fun aMalformedEmailIsRefusedWithTheInvalidEmailMessage() {
        openSignUpFromKeptShare()
        tap(shownView(R.id.sign_up_button))
        shownView(R.id.email).let { (it as TextView).text = "not-an-email" }
        shownView(R.id.first_name).let { (it as TextView).text = "Ada" }
        tap(shownView(R.id.sign_up_button))
        idle(2_000)

        assertEquals("Please enter a valid email address", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The stand-in made no account, so the app holds no sign-in.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("local_data_store", 0).getString("token", null))
    }
}
