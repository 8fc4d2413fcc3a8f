package items

/** The next entry of a collection is a session to play. */
class NextSession(val session: Session) : NextSessionResult() {

    /** A playable session: locked behind the subscription when [isPremium]. */
    class Session(val id: String, val isPremium: Boolean, val details: Details)

    /** The session's shown details; [name] is its title. */
    class Details(val name: String)
}
