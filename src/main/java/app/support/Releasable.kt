package app.support

/** Something that holds on to a waiting party until it is released. */
interface Releasable
