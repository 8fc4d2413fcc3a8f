package deepdive

import androidx.fragment.app.Fragment

/**
 * The DEEP_DIVE screen the home host opens (HomeLiveDataObserver, NavigationScreen.DEEP_DIVE) with the host as
 * its master: a deep dive. No file of the program holds its layout or view model, and no host member
 * requests it, so it shows an empty screen.
 */
class DeepDiveFragment : Fragment()
