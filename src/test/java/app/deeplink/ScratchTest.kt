package app.deeplink

import android.content.Intent
import android.net.Uri
import com.daltetia.android.R
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.startProgram
import com.daltetia.android.screen.home.storeAppSettings
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScratchTest {
    private val server = StubServer.start(0)
    @After fun stopServer() = server.stop()
    @Test fun scratch() {
        storeAppSettings(server.url(), "demo-token")
        val program = startProgram()
        for (link in System.getProperty("links", "mcom://bundle/b1").split(",")) {
            println(">>>> $link")
            program.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            idle(Integer.getInteger("wait", 3000).toLong())
            val host = program.get().viewModel
            println(">>>> shown ${program.get().supportFragmentManager.findFragmentById(R.id.fragment_container)} stack ${host.viewStack.map { it.request?.fragmentType.toString() + it.params }} error ${host.errorLiveData.value} pending ${host.pendingShareActions}")
        }
    }
}
