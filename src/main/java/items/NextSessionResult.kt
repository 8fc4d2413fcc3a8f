package items

/**
 * What comes after the current item of a collection: a session to play ([NextSession]) or an item
 * to open ([NextItem]).
 */
abstract class NextSessionResult
