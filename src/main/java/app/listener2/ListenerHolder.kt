/*
 * Holds a dialog type, optional attached data and its creation time.
 */
package app.listener2

class ListenerHolder(val type: DialogType) {
    var data: Any? = null
    val createdAt: Long = System.currentTimeMillis()
}
