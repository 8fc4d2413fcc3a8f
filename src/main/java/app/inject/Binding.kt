package app.inject

/** A dependency handed to a provider that builds an object from it. */
interface Binding
