package challenge

import app.challenge.ChallengeFragment

/** What the challenge screen's cards report to: the challenge screen ([fragment]) they are shown on. */
interface ChallengeCallback {
    val fragment: ChallengeFragment
}
