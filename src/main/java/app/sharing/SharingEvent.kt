package app.sharing

/**
 * The role every `app.deeplink.NavEvent` joins; no caller asks anything of this role on its own.
 */
interface SharingEvent
