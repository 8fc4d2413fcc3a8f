/*
 * Checks under Robolectric that the app's resources load, by reading the application name string
 * through the application context and comparing it with a literal.
 */
package com.daltetia.android

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun appResourcesLoad() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Daltetia", context.getString(R.string.app_name))
    }
}
