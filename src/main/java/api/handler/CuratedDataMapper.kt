package api.handler

import app.graphql.TagFeedData
import app.mapper.toTagFeed
import app.reporting.CrashReporter
import com.daltetia.android.domain.usecase.common.MCTagFeed
import data.model.OperationData

/**
 * Expects TagFeedData. Any other OperationData throws ClassCastException. A missing tag feed yields
 * an empty MCTagFeed rather than null.
 */
class CuratedDataMapper(errorReporting: CrashReporter) : ResponseMapper2(errorReporting) {
    override fun mapDataModel(dataModel: OperationData): Any? {
        return (dataModel as TagFeedData).tagFeed?.feedData?.toTagFeed() ?: MCTagFeed()
    }
}
