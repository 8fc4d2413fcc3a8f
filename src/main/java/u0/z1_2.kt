package u0

/** The states of a recomposer, in order; changes are collected from [Idle] on. */
enum class z1_2 {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
