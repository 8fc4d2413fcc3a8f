package messaging

/**
 * The app's customer messaging (support chat) service; IntercomUserUpdater is the implementation
 * the application holds.
 */
interface CustomerMessaging
