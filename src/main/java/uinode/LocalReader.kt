package uinode

/** A modifier node that reads composition locals (see [NodeUtils.readLocal]). */
interface LocalReader
