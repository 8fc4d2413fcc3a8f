package app.ports

/**
 * The base of the ports a screen's master offers to its features; no caller asks anything of it on
 * its own.
 */
interface BasePort
