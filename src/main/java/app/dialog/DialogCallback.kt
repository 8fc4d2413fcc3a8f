package app.dialog

/**
 * The screen whose layouts a KeyboardVisibilityListener switches as the soft keyboard opens or
 * closes. [kind] says what [owner] is: a fragment (DevConsole 0, Login 1, LoginManualCode 2,
 * FirstName 3, PersonalInfo 4, SignUpEntry 7) or, for kinds 5 and 6, the form binding itself.
 */
class DialogCallback(val owner: Any, val kind: Int)
