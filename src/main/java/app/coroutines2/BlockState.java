package app.coroutines2;

/**
 * Whether loads of one {@link RefreshType} may start: freely, not at all (that end is fully
 * loaded), or only after a refresh. An emitter keeps one per kind (BaseEmitter.blockStates).
 */
public enum BlockState {
    UNBLOCKED,
    COMPLETED,
    REQUIRES_REFRESH
}
