package cards

/** A card holder of the challenge screen: its taps go to [callback] (a challenge.ChallengeCallback). */
interface ChallengeCard {
    val callback: Any?
}
