package app.holder

/** Keeps a reference back to the [owner] that made it (a kind-5 TypedWrapper holds its Holder). */
class Holder(val owner: Any)
