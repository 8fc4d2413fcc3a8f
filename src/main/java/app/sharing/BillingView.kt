package app.sharing

/**
 * The role of a host that shows a screen's loading indicator. Screens whose master is a composite
 * holding this role (`MediaPlayerComponent`, `ProgressContent`, ...) ask it to show the loader
 * while they fetch and to hide it when the fetch ends.
 */
interface BillingView {

    /** Shows or hides the loading indicator; a null [verticalBias] centres it. */
    fun showLoading(show: Boolean, verticalBias: Float?)

    /** Hides the loading indicator. */
    fun hideLoading()
}
