package app.profile

import app.items.SectionItem
import listeners.ItemListener

/** A clicked section reaches the listener as the feed item it is; a null section reaches nobody. */
fun ItemListener.onItemClick(item: SectionItem?) {
    if (item != null) onItemClick(item)
}
