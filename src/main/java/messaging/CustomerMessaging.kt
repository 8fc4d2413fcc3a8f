package messaging

/**
 * The app's customer messaging (support chat) service; IntercomUserUpdater is the implementation
 * the application holds.
 */
interface CustomerMessaging {
    /** Tells the service who the signed-in user is, so their chats carry [id], [email] and [name]. */
    fun updateUser(id: String, email: String, name: String)

    /** Forgets the signed-in user, so later chats are no longer theirs (on logout). */
    fun currentCustomerRemoved()

    /** Sets the user's custom [attributes] on the service; an empty map sets none. */
    fun setCustomerAttribute(attributes: Map<String, Any?>)
}
