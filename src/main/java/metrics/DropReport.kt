package metrics

/** The counts of dropped events, per log source and reason. */
typealias DropReport = com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
