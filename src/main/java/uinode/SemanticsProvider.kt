package uinode

import semantics.SemanticsConfig

/** A modifier node that adds semantics to its layout node. */
interface SemanticsProvider {
    fun clearsDescendants(): Boolean
    fun mergesDescendants(): Boolean
    fun applyTo(config: SemanticsConfig)
}
