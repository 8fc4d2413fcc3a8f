/*
 * Holds whether a busy loader shows and its optional vertical bias.
 */
package app.shell

data class BusyLoader(
    val show: Boolean,
    val verticalBias: Float?,
)
