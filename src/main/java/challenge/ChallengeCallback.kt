package challenge

/** What the challenge screen's cards report to: the challenge screen's action handler (its fragment). */
typealias ChallengeCallback = app.challenge.ChallengeActionHandler
