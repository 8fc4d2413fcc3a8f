package rating

import androidx.core.os.bundleOf
import app.feed.items.ConnectionFragmentFactory
import workflow.MasterViewModelFragment

/**
 * The rating sheet a host opens after playback, reporting to the host view model [masterClass]
 * as the screen [connectionId] (the arguments the player's other sheets get).
 */
fun ConnectionFragmentFactory.Companion.create(masterClass: Class<*>, connectionId: Long): MasterViewModelFragment<*, *, *> =
    RatingBottomSheetFragment().apply {
        arguments = bundleOf("ARG_MASTER_COMM_VIEW_MODEL" to masterClass, "CONNECTION_ID" to connectionId)
    }
