package handlers

/** A callback role a shared helper plays for the code that registers it; it adds no members. */
interface Callback
