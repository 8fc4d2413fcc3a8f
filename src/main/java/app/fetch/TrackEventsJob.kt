/*
 * Converts the analytics events to the API event form and sends them all in one request. The reply
 * is mapped to an MCResult by the TrackEventsData handler.
 */
package app.fetch

import analytics.APIAnalyticsEvent as ApiAnalyticsEvent
import app.analytics3.AnalyticsEvent
import app.format.formatTimestamp
import app.graphql.TrackEventsData
import app.network.execute
import app.request.PayloadBuilder
import app.result.MCResult

public class TrackEventsJob(private val repository: RemoteRepository, private val events: List<AnalyticsEvent>) {

    public suspend operator fun invoke(): MCResult {
        val networkManager = repository.networkManager
        repository.logger.debug("APIRemoteRepositoryCF", "trackEvents API - event: $events")
        val eventList = events.map {
            // Every param value is sent as its toString() text, and an event with null params gets
            // an empty map. For example, an Int param 3 goes out as "3".
            val eventData = it.params?.mapValues { eventMap -> eventMap.value.toString() } ?: emptyMap()
            ApiAnalyticsEvent(it.name, eventData, it.timestamp.formatTimestamp())
        }
        val payload = PayloadBuilder(events = eventList)
        val data = networkManager.execute(payload)
        return repository.dataModelMapperFactory.createDataModelHandler(TrackEventsData::class.java).toResult(data)
    }

}
