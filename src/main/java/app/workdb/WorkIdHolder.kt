/*
 * Wraps a WorkManager generational work id, imported here under the alias WorkSpecId.
 */
package app.workdb

import androidx.work.impl.model.WorkGenerationalId as WorkSpecId

class WorkIdHolder(
        val id: WorkSpecId
        )
