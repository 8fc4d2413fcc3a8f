package app.themes

import app.contract.Sortable

/** The colours of a Sortable view theme. */
interface SortableColors : Sortable {
    /** Colour resource of a row's divider background. */
    val backgroundRes: Int
}
