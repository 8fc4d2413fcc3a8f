package upload

/** Schedules the upload of a context's events. */
typealias WorkScheduler = com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
