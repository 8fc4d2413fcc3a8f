package courses

import androidx.fragment.app.Fragment

/**
 * The COURSES screen the home host opens (HomeLiveDataObserver, NavigationScreen.COURSES) with the host as
 * its master: the list of courses. No file of the program holds its layout or view model, and no host member
 * requests it, so it shows an empty screen.
 */
class CoursesFragment : Fragment()
