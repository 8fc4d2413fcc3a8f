package onboarding

/**
 * The host's side of onboarding as the curating screen drives it: it hands over the answers given
 * so far, keeps where onboarding stands, moves on to the next step and opens support.
 */
interface OnBoardingController {

    /** Where onboarding stands (the steps done so far). */
    val state: OnBoardingState

    /** The answers given so far; null when the host holds none. */
    fun currentData(): OnBoardingOutput?

    /** Ends onboarding; [fromCurating] is true when the curating screen ends it. */
    fun finishOnBoarding(fromCurating: Boolean)

    /** Opens the onboarding step after the current one; [animate] plays the screen transition. */
    fun showNextStep(animate: Boolean)

    /** Opens support for a user whose curating failed. */
    fun contactSupport()
}
