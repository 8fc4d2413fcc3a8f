package invite

import workflow.MasterViewModelListenerFragment

/** What the invite screen's cards report to: the invite screen ([fragment]) they are shown on. */
interface InviteCallback {
    val fragment: MasterViewModelListenerFragment<*, *, *>
}
