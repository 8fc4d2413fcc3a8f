package lj

/** Posted on the app's event bus when a logout has reset the third-party services. */
class LogoutEvent
