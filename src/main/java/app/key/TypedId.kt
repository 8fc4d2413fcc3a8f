/*
 * Pairs an id string with its ShareType.
 */
package app.key

import content.model.ShareType

class TypedId(val type: ShareType, val id: String)
