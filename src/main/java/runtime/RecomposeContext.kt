package runtime

/** The recomposer context a composition update runs in. */
interface RecomposeContext
