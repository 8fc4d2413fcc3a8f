/*
 * A named filter over a mutable list of tag types, with a selection flag.
 */
package app.filter

import com.daltetia.android.domain.usecase.common.MCMixedResultType as TagType

class TagFilter(
    val name: String,
    val type: MutableList<TagType>,
) {

    var selected = false
}
