package app.render

/**
 * The place in the player a share or an upgrade was started from. The player hands it on with the
 * pending share (`ContentDelegate.share`) and with the upgrade arguments (`openUpgrade`); it is
 * carried, not read, on the way.
 */
interface MediaSource
