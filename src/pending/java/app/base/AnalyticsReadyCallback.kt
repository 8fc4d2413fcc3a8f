/*
 * Stores an analytics id once a Segment integration reports ready. Kind 0 reads the AppsFlyer UID
 * into appsFlyerId, and any other kind copies the AnalyticsEvent identity id into analyticsId. The
 * instance is cast to match kind, so a mismatch throws ClassCastException.
 */
package app.base

import com.appsflyer.AppsFlyerLib
import com.daltetia.android.base.MCApplication
import com.segment.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.parcel.MCAppAnalytics

class AnalyticsReadyCallback(private val app: MCApplication, private val kind: Int) : Analytics.Callback<Any> {
    override fun onReady(instance: Any) {
        when (kind) {
            0 -> {
                val lib = instance as AppsFlyerLib
                val appsFlyerUID = lib.getAppsFlyerUID(app.applicationContext) ?: ""
                (app.appAnalytics as MCAppAnalytics).appsFlyerId.set(appsFlyerUID)
            }
            else -> {
                val event = instance as AnalyticsEvent
                val analytics = app.appAnalytics as MCAppAnalytics
                analytics.analyticsId.set(event.identity.id())
            }
        }
    }
}
