package sections

import java.util.ArrayList

/**
 * Holds a titled list of items of any type with an expanded flag.
 */
class SectionData(val title: String, val items: ArrayList<out Any>, val expanded: Boolean){

}
