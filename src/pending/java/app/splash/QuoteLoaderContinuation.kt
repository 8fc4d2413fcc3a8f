/*
 * The code fetches today's quote and maps it. If mapping yields a quote, it sets isPendingCheck
 * and runs DelayedAction kind 3 once after 1.5 s on a timer thread.
 */
package app.splash

import app.home.MainViewModel
import app.model3.Quote
import app.remoteconfig.DelayedAction
import app.usecase.execute
import java.util.Timer
import java.util.TimerTask

class QuoteLoaderContinuation(private val owner: SplashViewModel) {
    suspend fun run() {
        val q = owner.fetchTodaysQuoteUseCase
        val d = q.execute(Unit)
        val a1 = owner.quoteMapper.getMapper(null, Quote::class.java).fromDomain(d).data

        a1?.let { quote ->
            owner.isPendingCheck = true
            val timer = Timer(false)
            val action = DelayedAction(3, owner, quote)
            timer.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        action.run()
                    } finally {
                        // Cancelling in finally ends the timer thread even if the action throws.
                        timer.cancel()
                    }
                }
            }, 1500L)
        }

        // This check uses the domain result, not the mapped quote, so the event can fire even when
        // mapping yielded nothing.
        d.data?.quote?.let { (owner.viewReference as MainViewModel?)?.quoteLoadedEvent?.k(Unit) }
    }
}
