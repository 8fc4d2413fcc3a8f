package storage

/**
 * Marks a screen with its own back navigation; while its view exists the status bar is not
 * translucent.
 */
interface BackNavigable
