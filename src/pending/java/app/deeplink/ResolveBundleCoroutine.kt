/*
 * Builds a navigation stack for a bundle deep link. The id comes from the bundleId parameter, or
 * else from path segment 0, and resolveBundleAction maps it to a target. The queue holds
 * RootAction, then the MEDITATE main pager built from segment 1, then the target. When flag is
 * set, the default entries are added as well. If there is no id or no target, the code falls
 * through to the failure reports.
 */
package app.deeplink

import app.executor2.NavigationActions
import app.home.MainViewModel as HomeMasterViewModel
import app.home.PlanType
import navigation.DeepLinkQueues
import state.ErrorState
import java.util.ArrayDeque

internal suspend fun DeepLinkHandler.resolveBundleTarget(
  request: NavState,
  flag: Boolean,
) {
  (navigator as HomeMasterViewModel?)?.onDeepLinkStarted(request.source)
  val id = request.params?.get("bundleId") ?: request.segments?.getOrNull(0)
  val target = if (id == null) null else resolveBundleAction(id)
  if (target != null) {
    val navigationActions = ArrayDeque<Any>()
    navigationActions.add(RootAction)
    navigationActions.add(
      mainPagerAction(request.segments?.getOrNull(1) ?: "", PlanType.MEDITATE, request.navHost),
    )
    navigationActions.add(target)
    if (flag) {
      DeepLinkQueues.appendDefaults(queue = navigationActions)
    }
    (navigator as HomeMasterViewModel?)?.onDeepLinkHandled(true, request.source)
    // With a null navigator this let is skipped, and control reaches the failure lines, which then
    // also do nothing because the casts give null.
    navigator?.let {
      NavigationActions.navigate(it, navigationActions)
      return
    }
  }
  (navigator as HomeMasterViewModel?)?.onDeepLinkHandled(false, request.source)
  (navigator as HomeMasterViewModel?)?.onDeepLinkError(ErrorState(errorMsg = null), request.source)
}
