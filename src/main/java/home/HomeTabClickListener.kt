package home

import com.daltetia.android.screen.home.HomeActivity
import navigation.TabClickListener

/** The home activity's bottom-navigation tab listener (the view only holds it). */
class HomeTabClickListener(val activity: HomeActivity) : TabClickListener
