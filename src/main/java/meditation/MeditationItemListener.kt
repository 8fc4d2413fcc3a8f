package meditation

import listeners.ItemListener

/** The listener the meditation rows report their taps to. */
interface MeditationItemListener : ItemListener
