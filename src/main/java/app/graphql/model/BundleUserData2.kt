/*
 * Carries one user's state for a bundle: join flag and time, lock state, free-access end,
 * completion count and percent, next session index, upgrade target and favourite flag.
 */
package app.graphql.model

import app.input.LockState as BundleLocked
import app.input.UpgradeToDto

data class BundleUserData2(
  val joined: Boolean,
  val joinedAt: Any?,
  val bundleLocked: BundleLocked,
  val freeAccessEndsAt: Any?,
  val bundleCompletedSessions: Int?,
  val bundleCompletedPercent: Int?,
  val nextSessionIndex: Int?,
  val upgradeTo: UpgradeToDto?,
  val favourite: Boolean?,
) {
  /**
   * The text is labelled BundleUserData, without the 2, and lists every field in declaration
   * order.
   */
  override fun toString(): String =
      "BundleUserData(joined=$joined, joinedAt=$joinedAt, bundleLocked=$bundleLocked, freeAccessEndsAt=$freeAccessEndsAt, bundleCompletedSessions=$bundleCompletedSessions, bundleCompletedPercent=$bundleCompletedPercent, nextSessionIndex=$nextSessionIndex, upgradeTo=$upgradeTo, favourite=$favourite)"
}
