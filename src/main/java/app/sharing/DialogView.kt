package app.sharing

/**
 * The role of a host that shows dialogs on a screen's behalf. Its implementers (the player host,
 * the ambient sounds view model) share no dialog member, and screens reach the home host's
 * `showDialog` through `app.home.MainViewModel` itself, so the role declares none.
 */
interface DialogView
