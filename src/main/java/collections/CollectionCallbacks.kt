package collections

/** The listener role of a collection or bundle screen: what its rows report taps to. */
interface CollectionCallbacks
