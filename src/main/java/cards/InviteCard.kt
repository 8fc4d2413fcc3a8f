package cards

/** A card holder of the invite screen: its taps go to [callback] (an invite.InviteCallback). */
interface InviteCard {
    val callback: Any?
}
