package ft

import androidx.fragment.app.Fragment
import feature.FeatureFragment

/**
 * Builds the player activity's fourth screen (app.listener2.ScreenType.FEATURE, MediaPlayerObserver 6):
 * the feature screen, made as the home host makes it for NavigationScreen.FEATURE, its master being
 * the host of [masterClass] and [connectionId] the request that opened it.
 */
object FeatureFragmentFactory {

    @JvmStatic
    fun createFragment(masterClass: Class<*>, connectionId: Long): Fragment =
        FeatureFragment.newInstance(masterClass, connectionId)
}
