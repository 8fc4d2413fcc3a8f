package app.challenge.items

/** Where a challenge stands against the current time: before its start, running, or over. */
enum class ChallengeState {
    NOT_STARTED,
    IN_PROGRESS,
    FINISHED
}
