package uinode

import uimodifier.ModifierNode

/** A modifier node that hands its work to delegates, from [firstDelegate] on. */
interface DelegateHolderNode {
    val firstDelegate: ModifierNode?
}
