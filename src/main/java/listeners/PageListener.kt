package listeners

/** A screen whose option list reports each pick to a selection.SelectionListenerImpl it owns. */
interface PageListener
