package app.events.batch

import app.analytics3.AnalyticsEvent
import app.analytics3.TrackEventsUseCase
import app.dispatchers.AppDispatchers
import app.model.ItemPayload
import app.store.InMemoryRepository
import logging.Logger2
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class BatchEventsManager(
    private val logger: Logger2,
    private val inMemoryRepository: InMemoryRepository,
    private val trackEventsUseCase: TrackEventsUseCase
) {
    private var timerTask: TimerTask? = null
    private val timer by lazy { Timer(true) }
    private val coroutineScope by lazy { CoroutineScope(SupervisorJob() + AppDispatchers.ioDispatcher.value) }

    /**
     * Queues [event] for the next batch; [forceSend] sends the batch, this event included, now on the
     * io scope. Otherwise the first event queued after a send starts [timerTask], which sends the batch
     * [FLUSH_INTERVAL_MS] later.
     */
    @Synchronized
    fun launchBatchEvent(event: AnalyticsEvent, forceSend: Boolean) {
        inMemoryRepository.listeners.value.add(event)
        if (forceSend) {
            timerTask?.cancel()
            timerTask = null
            coroutineScope.launch { flush() }
        } else if (timerTask == null) {
            timerTask = kotlin.concurrent.timerTask { onTimer() }.also { timer.schedule(it, FLUSH_INTERVAL_MS) }
        }
    }

    @Synchronized
    private fun onTimer() {
        timerTask = null
        coroutineScope.launch { flush() }
    }

    suspend fun flush() {
        var events = emptyList<AnalyticsEvent>()
        try {
            // The batch is copied before the queue is cleared, so it survives the clear and can be
            // re-queued.
            events = synchronized(this) {
                inMemoryRepository.listeners.value.toList().also { inMemoryRepository.listeners.value.clear() }
            }

            logger.debug("BatchEventsManager", "BatchEventsManager - flush - events: ${events.map { it.name }}")

            trackEventsUseCase.execute(events).let { result ->
                // Events go back to the queue when tracking returned no payload
                (result.success as ItemPayload?)?.payload ?: run {
                    // Re-added at the end of the queue, behind anything queued during the call.
                    synchronized(this) { inMemoryRepository.listeners.value.addAll(events) }
                }
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            logger.error("BatchEventsManager", "ArrayIndexOutOfBoundsException during flush - events: ", e)
            synchronized(this) { inMemoryRepository.listeners.value.addAll(events) }
        }
    }

    companion object {
        /** How long a batch waits for more events, as the analytics client (Segment) waits by default. */
        const val FLUSH_INTERVAL_MS = 30_000L
    }
}
