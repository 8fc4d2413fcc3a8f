package app.parcel

import android.content.Context
import com.appsflyer.AppsFlyerLib
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import logging.Logger2

/**
 * Emits the attribution id AppsFlyer holds for this install, an empty string when it has none.
 * Reads it where it is subscribed on.
 */
class AppsFlyerSingle(private val context: Context, private val logger: Logger2) : Single<String>() {
    override fun subscribeActual(observer: SingleObserver<in String>) {
        Single.fromCallable {
            val id = AppsFlyerLib.getInstance().getAttributionId(context) ?: ""
            logger.log(MCAppAnalytics.TAG, "attribution id: $id")
            id
        }.subscribe(observer)
    }
}
