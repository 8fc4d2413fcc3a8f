package app.inject

/** The settings dependency handed to a provider that builds an object from it. */
interface Settings
