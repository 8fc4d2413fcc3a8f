package animation

import app.onboarding2.LoadState

/**
 * The lottie animation the question sheet plays for this load state. The app's resources hold no
 * animation file for any state, so every state answers 0 (no animation): the sheet then shows
 * only its text.
 */
val LoadState.animationRes: Int
    get() = 0

/**
 * How long, in milliseconds, the sheet shows this load state's animation before it goes on:
 * the loading circle runs 2000 ms (as the sheet's question fetch waits for it); a state this
 * version does not know shows none.
 */
val LoadState.delay: Long
    get() = when (this) {
        LoadState.LOADING_CIRCLE -> 2000L
        LoadState.UNKNOWN -> 0L
    }
