package guided

import androidx.fragment.app.Fragment

/**
 * The GUIDED screen the home host opens (HomeLiveDataObserver, NavigationScreen.GUIDED) with the host as
 * its master: a guided session. No file of the program holds its layout or view model, and no host member
 * requests it, so it shows an empty screen.
 */
class GuidedFragment : Fragment()
