package com.daltetia.android.screen.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/** Stores the app's settings as the app keeps them (its local store) before the lazy Application starts and reads them. */
fun storeAppSettings(baseUrl: String, token: String? = null) {
    val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.daltetia.android-dataDir")
        .resolve("shared_prefs").resolve("local_data_store.xml")
    Files.createDirectories(prefs.parent)
    Files.writeString(prefs, "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
        "    <string name=\"current_api_base_url\">$baseUrl</string>\n" +
        (token?.let { "    <string name=\"token\">$it</string>\n" } ?: "") + "</map>\n")
}

/** Starts the manifest's launcher activity as Android does, then lets the splash and the app's background work run. */
fun launchProgram(millis: Long = 8_000): HomeActivity = startProgram(millis).get()

/** The same start, handing back the activity's controller (to deliver it later intents, as Android does). */
fun startProgram(millis: Long = 8_000): ActivityController<HomeActivity> {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val controller = Robolectric.buildActivity(HomeActivity::class.java, launch).setup()
    idle(millis)
    return controller
}

/** Runs the main looper for [millis] of real time, so the app's background work can post back to it. */
fun idle(millis: Long) {
    val until = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < until) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }
}

/** Runs the main looper until [done] holds, for at most [millis] of real time (the app's background work posts back to it). */
fun idleUntil(millis: Long = 30_000, done: () -> Boolean) {
    val until = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < until) idle(100)
}

/** Scrolls For You down, as a user does, until its first horizontal list shows a card, and gives that list. */
fun firstCardList(home: android.app.Activity): androidx.recyclerview.widget.RecyclerView {
    val forYou = home.findViewById<androidx.recyclerview.widget.RecyclerView>(com.daltetia.android.R.id.for_you_recycler_view)
    idleUntil {
        home.findViewById<androidx.recyclerview.widget.RecyclerView?>(com.daltetia.android.R.id.snap_scroll_recycler_view)
            ?.findViewHolderForAdapterPosition(0) != null || false.also { forYou.scrollBy(0, forYou.height / 2) }
    }
    return home.findViewById(com.daltetia.android.R.id.snap_scroll_recycler_view)
}

/** The texts [view] shows, its laid-out rows' included; with [scroll], a list's rows each scrolled to in turn. */
fun texts(view: View, scroll: Boolean = false): List<String> =
    if (!view.isShown) emptyList()
    else if (view is TextView) listOf(view.text.toString())
    else if (scroll && view is RecyclerView && view.adapter != null) rowTexts(view).flatten()
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it), scroll) } } ?: emptyList()

/** The texts of each row of [list], scrolled to in turn as the user scrolls, then back to its top. */
fun rowTexts(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
    list.scrollToPosition(it); idle(100)
    list.findViewHolderForAdapterPosition(it)?.itemView?.let(::texts) ?: emptyList()
}.also { list.scrollToPosition(0); idle(100) }
