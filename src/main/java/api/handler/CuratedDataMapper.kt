package api.handler

import app.reporting.CrashReporter
import data.model.OperationData

/**
 * Maps a tag feed response (TagFeedData) into its MCTagFeed, the way MultiTypeMapper's tag feed
 * variant (5) does; any other type throws ClassCastException.
 */
class CuratedDataMapper(errorReporting: CrashReporter) : ResponseMapper2(errorReporting) {
    private val tagFeedMapper = MultiTypeMapper(errorReporting, 5)

    override fun mapDataModel(dataModel: OperationData): Any? = tagFeedMapper.mapDataModel(dataModel)
}
