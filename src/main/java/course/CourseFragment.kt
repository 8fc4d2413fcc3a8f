package course

import androidx.fragment.app.Fragment

/**
 * The COURSE screen the home host opens (HomeLiveDataObserver, NavigationScreen.COURSE) with the host as
 * its master: one course. No file of the program holds its layout or view model, and no host member
 * requests it, so it shows an empty screen.
 */
class CourseFragment : Fragment()
