/*
 * Converts results that carry an error into observables, and formats contributor names as one
 * readable list.
 */
package app.util3

import logging.LoggerHolder as ShortcutHelper
import app.model.ItemPayload
import app.result.MCResult
import io.reactivex.rxjava3.core.Observable as ObservableChain
import com.daltetia.android.domain.usecase.common.MCContributor
import providers.SingletonFactory
import io.reactivex.rxjava3.core.Observable as StateObserverAction

object CarrierUtils {
    val defaultMapper = SingletonFactory(3)

    fun MCResult.mapResult(): StateObserverAction<MCResult>? {
        // This cast is used only for logging; a success value of another type throws
        // ClassCastException.
        val res = this.success as ItemPayload?
        val err = this.error
        ShortcutHelper.logger?.log("CarrierUtils", "checking result - success: $res; error: $err ")
        // The new result keeps only the error. Returning null when there is no error leaves the
        // caller to continue with its own chain.
        return if (err != null) ObservableChain.just(MCResult(
            error = err
        )) else null
    }

    fun joinContributorNames(contributors: List<MCContributor>): String {
        var joined = contributors.joinToString(", ") {
            it.producer.fullName
        }
        // Replace the last ", " separator with " & "
        val pivot = joined.lastIndexOf(",")
        if (pivot > 0) {
            val first = joined.substring(0, pivot)
            val second = joined.substring(pivot + 2, joined.length)
            joined = first + " & " + second
        }

        return joined
    }
}
