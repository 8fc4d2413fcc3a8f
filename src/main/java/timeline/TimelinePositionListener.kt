package timeline

/** Told when the item at the centre of a horizontal list changes (a snap list keeps none; see SnapScrollRecyclerView). */
interface TimelinePositionListener
