package playlist

/**
 * The list actions of the podcast playlist screen, one of the roles its item listener joins; no
 * caller asks anything of this role on its own (the actions are those of feed.FeedListener).
 */
interface PlaylistActions
