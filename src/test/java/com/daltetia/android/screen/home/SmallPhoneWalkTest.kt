package com.daltetia.android.screen.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.foryou.ForYouFragment
import app.login.LoginFragment
import com.daltetia.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer

/**
 * The first screens on a phone of 360 x 740 dp, drawn with native graphics and walked by real touches from the start:
 * the landing, the login by e-mail and code, For You and each bottom tab. On each screen every control and text that
 * shows outside a scrolling list must have a size and lie on the screen, and each touch must reach the control it aims at.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmallPhoneWalkTest {
    private val server = StubServer.start(0)
    private lateinit var home: HomeActivity

    @After
    fun stopServer() = server.stop()

    private fun shown(): Fragment = home.supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    private fun <T : View?> view(id: Int): T = shown().requireView().findViewById(id)

    @Test
    fun aNewUserLogsInAndOpensEachTabByTouchWithEveryControlOnTheScreen() {
        storeAppSettings(server.url())
        home = launchProgram()
        touch(view(R.id.login_button)) { shown() is LoginFragment }
        touch(view<TextView>(R.id.email).apply { text = "demo@example.com" }) { view<View>(R.id.email).hasFocus() }
        touch(view(R.id.sign_up_button)) { view<TextView?>(R.id.description)?.text?.startsWith("We sent") == true }
        touch(view(R.id.button)) { view<View?>(R.id.verify_button) != null }
        view<TextView>(R.id.code).text = "246810"
        touch(view(R.id.verify_button)) { shown() is ForYouFragment }

        val tabs = home.findViewById<ViewGroup>(R.id.bottom_nav_container).children.toList()
        assertEquals(7, tabs.size)
        for (tab in tabs.drop(1) + tabs.first()) touch(tab) { home.viewModel.currentTabItem?.name == tab.tag }
        assertControlsOnScreen(home.window.decorView)
    }

    /** Checks the screen, then touches [target]'s centre as a finger does and waits for what the touch must bring. */
    private fun touch(target: View, done: () -> Boolean) {
        val root = home.window.decorView
        assertControlsOnScreen(root)
        assertOnScreen(target, root)
        val at = IntArray(2).also(target::getLocationInWindow)
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        val downTime = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
            home.dispatchTouchEvent(event)
            event.recycle()
            idle(100)
        }
        idleUntil(done = done)
        assertTrue("a touch on ${describe(target)} did not reach it", done())
    }

    /** Every shown text and clickable view outside a scrolling container has a size and lies within the screen. */
    private fun assertControlsOnScreen(root: View) {
        fun visit(v: View) {
            // A view whose code hides all it holds (the streak row before a count) shows nothing to touch.
            if (!v.isShown || v is ViewGroup && v.childCount > 0 && v.children.none { it.visibility == View.VISIBLE }) return
            if (v is TextView && !v.text.isNullOrEmpty() || v.isClickable && v.hasOnClickListeners()) assertOnScreen(v, root)
            val scrolls = v is RecyclerView || v is ScrollView || v is NestedScrollView || v is HorizontalScrollView ||
                v is ViewPager || v is ViewPager2
            if (scrolls) assertOnScreen(v, root) else if (v is ViewGroup) v.children.forEach(::visit)
        }
        visit(root)
    }

    private fun assertOnScreen(v: View, root: View) {
        val at = IntArray(2).also(v::getLocationInWindow)
        assertTrue("${describe(v)} has no size", v.isShown && v.width > 0 && v.height > 0)
        assertTrue("${describe(v)} is off the ${root.width}x${root.height} screen",
            at[0] >= 0 && at[1] >= 0 && at[0] + v.width <= root.width && at[1] + v.height <= root.height)
    }

    private fun describe(v: View): String {
        val at = IntArray(2).also(v::getLocationInWindow)
        val id = if (v.id == View.NO_ID) v.javaClass.simpleName else v.resources.getResourceEntryName(v.id)
        return "$id ${(v as? TextView)?.text?.let { "\"$it\" " } ?: ""}${v.width}x${v.height} at ${at[0]},${at[1]}"
    }
}
