package share

/**
 * Handles the share that opened the app (a shared coupon link): holds the [listener] it reports to (the home
 * activity sets the host view model).
 */
class ShareHandler {
    var listener: Any? = null
}
