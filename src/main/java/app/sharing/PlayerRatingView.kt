package app.sharing

/**
 * One of the view roles a screen's master joins into a composite; no caller asks anything of this
 * role on its own.
 */
interface PlayerRatingView
