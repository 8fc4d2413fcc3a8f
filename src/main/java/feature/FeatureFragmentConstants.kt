package feature

import app.base.BaseFragment
import app.databinding.CardImageBinding
import app.theme2.Theme
import com.daltetia.android.R
import navigation.masterArguments
import viewmodel.EventViewModel

/**
 * The FEATURE screen (NavigationScreen.FEATURE on the home host, the player's fourth screen): a
 * screen over the view model the DI binds as FeatureViewModel, which exposes only its one-time
 * events, so its view is the feature card layout with nothing bound.
 */
class FeatureFragmentConstants : BaseFragment<CardImageBinding, EventViewModel>() {

    override fun layoutResId(theme: Theme) = R.layout.item_feature

    override val viewModelClass get() = EventViewModel::class.java

    override val screenName get() = TAG

    companion object {
        const val TAG = "FeatureFragment"

        /** The screen, with the master-argument form the other screens take ([masterClass], [connectionId]). */
        @JvmStatic
        fun newInstance(masterClass: Class<*>, connectionId: Long) = FeatureFragmentConstants().apply {
            arguments = masterArguments("ARG_MASTER_COMM_VIEW_MODEL", masterClass, "CONNECTION_ID", connectionId)
        }
    }
}
