package app.workdb

import app.workspec.WorkSpecId

/**
 * Wraps a single WorkSpecId, fixed when the holder is built.
 */
class WorkIdHolder(
        val id: WorkSpecId
        )
