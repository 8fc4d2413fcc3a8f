package media

import androidx.fragment.app.Fragment
import questions.QuestionFragments

/**
 * The TAP_TO_ACTIVATE screen the home host opens (HomeLiveDataObserver) with the host as its
 * master. No file of the program holds its layout or view model, and no host member requests it,
 * so it shows an empty screen.
 */
class TapToActivateFragment : Fragment() {

    companion object {
        /** The screen with the master arguments: [masterClass], [connectionId], [isChild]. */
        @JvmStatic
        fun newInstance(masterClass: Class<*>, connectionId: Long, isChild: Boolean) =
            QuestionFragments.withArguments(TapToActivateFragment(), masterClass, connectionId, isChild)
    }
}
