package app.platform

/** State shared with the platform side: [pendingAction] is the action still waiting to run, or null. */
class PlatformState {
    @JvmField
    var pendingAction: (() -> Unit)? = null
}
