package app.model2

import app.model3.Playback
import com.daltetia.android.domain.usecase.common.MCUpgradeTo

/**
 * The form the bundle mapper builds a bundle's details in: its [title], access [state], the
 * courses it holds by id, the playbacks in list order, the plan that unlocks it and its rows.
 */
fun UpgradeDetails(
    title: String,
    state: AccessState,
    attributes: Map<String, CourseInfo?>,
    uiPlaybackItems: List<Playback>,
    upgrade: MCUpgradeTo?,
    items: List<Any>,
): UpgradeDetails = UpgradeDetails().apply {
    name = title
    category = state
    this.attributes = attributes
    entries = uiPlaybackItems
    this.upgrade = upgrade
    this.items = items
}
