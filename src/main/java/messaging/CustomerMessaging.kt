package messaging

/**
 * The app's customer messaging (support chat) service; IntercomUserUpdater is the implementation
 * the application holds.
 */
interface CustomerMessaging {
    /** Tells the service who the signed-in user is, so their chats carry [id], [email] and [name]. */
    fun updateUser(id: String, email: String, name: String)
}
