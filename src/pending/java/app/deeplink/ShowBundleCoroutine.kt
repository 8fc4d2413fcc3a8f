/*
 * Fetches a bundle's type by id and opens the matching screen. The type's ordinal picks one of
 * four actions, each built from bundleId and isRetry. That action is queued after RootAction and
 * the MEDITATE main pager, which is built from path segment 1. shouldNotify adds the default queue
 * entries. When the type is null, the link is reported as not handled, along with the fetch error
 * message.
 */
package app.deeplink

import app.executor2.NavigationActions
import app.home.MainViewModel as HomeMasterViewModel
import app.home.PlanType
import navigation.DeepLinkQueues
import state.ErrorState
import usecase.UseCaseRunner
import java.util.ArrayDeque

internal suspend fun DeepLinkHandler.showBundle(
  bundleId: String,
  isRetry: Boolean,
  request: NavState,
  shouldNotify: Boolean,
) {
  val result = UseCaseRunner.execute(fetchBundleType, bundleId)
  val bundleType = result.data?.value
  if (bundleType != null) {
    // The bundle type's position in MCBundleType selects the screen to open
    when (bundleType.ordinal) {
      3 -> ItemIdNavigation(bundleId, isRetry)
      4 -> CollectionIdNavigation(bundleId, isRetry)
      // Any other ordinal, such as 0, 1 or 2, falls to the else branch; for example, ordinal 1
      // gives FlaggedIdAction(bundleId, isRetry).
      5 -> EnabledAction(bundleId, isRetry)
      else -> FlaggedIdAction(bundleId, isRetry)
    }.let { navAction ->
      val navigationActions = ArrayDeque<Any>()
      navigationActions.add(RootAction)
      navigationActions.add(
        mainPagerAction(request.segments?.getOrNull(1) ?: "", PlanType.MEDITATE, request.navHost),
      )
      navigationActions.add(navAction)
      if (shouldNotify) {
        DeepLinkQueues.appendDefaults(queue = navigationActions)
      }
      (navigator as HomeMasterViewModel?)?.onDeepLinkHandled(true, request.source)
      navigator?.let {
        NavigationActions.navigate(it, navigationActions)
        return
      }
    }
  }
  (navigator as HomeMasterViewModel?)?.onDeepLinkHandled(false, request.source)
  (navigator as HomeMasterViewModel?)?.onDeepLinkError(ErrorState(errorMsg = result.error?.message), request.source)
}
