package listing

import app.lists.ListScreenFragment

/** A listing screen (SwitchingCallback case 7). No screen of this version opens it. */
class ListingFragment : ListScreenFragment()
