package app.model.notification

/**
 * A way a notification reaches the user, by the name the server gives it.
 */
enum class NotificationDelivery {
    PUSH,
    EMAIL
}
