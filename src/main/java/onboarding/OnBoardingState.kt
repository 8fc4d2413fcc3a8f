package onboarding

/** Where onboarding stands: which of its steps are done. */
class OnBoardingState {
    /** True once the curating screen has stored the answers and the user went on. */
    var curatingDone: Boolean = false
}
