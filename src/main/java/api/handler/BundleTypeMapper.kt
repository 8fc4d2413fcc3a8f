/*
 * Reads the raw bundle type string from a bundle response and turns it into an MCBundleType, so a
 * response of any other class fails the cast.
 */
package api.handler

import app.graphql.BundleData2
import app.reporting.CrashReporter
import com.daltetia.android.domain.usecase.common.MCBundleType
import data.model.OperationData

class BundleTypeMapper(errorReporting: CrashReporter) : ResponseMapper2(errorReporting) {
    override fun mapDataModel(dataModel: OperationData): Any? {
        return MCBundleType.from((dataModel as BundleData2).bundle.bundleType.rawValue)
    }
}
