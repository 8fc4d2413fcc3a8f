package challengemodel

/**
 * Where a challenge stands against its start and end dates: before its start, between them (both
 * included) or after its end.
 */
enum class ChallengeState {
    NOT_STARTED,
    IN_PROGRESS,
    FINISHED
}
