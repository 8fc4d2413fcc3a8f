package navigation

/** Receives the clicks on the home screen's bottom-navigation tabs; the view only holds it. */
interface TabClickListener
