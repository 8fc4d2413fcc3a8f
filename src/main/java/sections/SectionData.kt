package sections

import java.util.ArrayList

/**
 * Holds a titled list of items of any type with an expanded flag.
 */
class SectionData(val title: String, val items: ArrayList<out Any>, val expanded: Boolean){
    /** The collection mapper's form: its rows in any list. */
    constructor(title: String, items: List<Any>, expanded: Boolean) : this(title, ArrayList(items), expanded)

}
