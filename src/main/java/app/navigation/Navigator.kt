package app.navigation

import app.collection.viewmodel.MasterCommInterface
import app.filter.TagFilter
import app.home.NavigationScreen
import com.daltetia.android.domain.usecase.common.MCMixedResultType
import profile.UserProfile

/**
 * The host a screen talks to once its master view model is attached; as a [MasterCommInterface]
 * it hands each screen the properties it was opened with (feed screens bound their host type by
 * that interface). The members the waiting screens call on it come with them.
 */
interface Navigator : MasterCommInterface {

    /**
     * The profile the onboarding questions are answered into (the user's saved answers, so a
     * question screen shows the one given before), or null when the host holds none.
     */
    fun userProfile(): UserProfile?

    /** The content types the user said they prefer before, or null when none were given. */
    fun preferredContentTypes(): List<MCMixedResultType>?

    /**
     * The screen the preferred content question leads to, or null when it is asked on its own
     * (it then saves the answer rather than going on).
     */
    fun nextScreen(): NavigationScreen?

    /** The options [selected] were picked on the preferred content question (a host that asks none takes none). */
    fun saveSelection(selected: List<TagFilter>) = Unit

    /** Closes the screen showing, back to the one under it. */
    fun navigateBack()

    /** The retry of a screen's error view was tapped: the host loads its screens anew. */
    fun onRetry()

    /** The screen's action (its action button or description link) was tapped; [data] is what it concerns, null for none. */
    fun onActionClicked(data: Any?)

    /** Shows or hides the progress view over the screens; a null [verticalBias] centres it. */
    fun setLoading(show: Boolean, verticalBias: Float? = null)

    /** Tells the user that what the screen asked for failed. */
    fun showError()

    /** A setting screen saved its change. */
    fun onSettingSaved()

    /** Opens the screen the app link [deepLink] names (`mcom://...`). */
    fun openDeepLink(deepLink: String)
}
