package app.dispatch2

/** Stands for a player's listener on its renderers: [player] is the player it updates. */
class DataSource(@JvmField val player: PlayerImpl)
