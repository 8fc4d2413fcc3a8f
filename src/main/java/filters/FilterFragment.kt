package filters

import app.lists.ListScreenFragment

/** A list of filter options (SwitchingCallback case 6). No screen of this version opens it. */
class FilterFragment : ListScreenFragment()
