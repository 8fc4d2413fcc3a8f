/*
 * Forwards its captured sheet, navigation, resource, modifier, content, title and action values
 * with the incoming eventState to wy.f0_2.b, ignoring the changed argument.
 */
package app.render

class ScreenContentLambda(
    val sheetState: c0.b0_2,
    val navState: x.w0_2<Boolean>,
    val stringResources: g1.o_2,
    val modifierState: w.v0_2,
    val contentState: w.x0_2,
    val title: String,
    val onAction: fw.l_2,
    val flagsA: Int,
    val flagsB: Int
) : Function2<u0.n_2, Int, Unit> {
    override fun invoke(eventState: u0.n_2, changed: Int) {
        // flagsA always has bit 0 set before going through u0.t_2.n, while flagsB passes
        // unchanged.
        wy.f0_2.b(
            sheetState,
            navState,
            stringResources,
            modifierState,
            contentState,
            title, onAction, eventState,
            u0.t_2.n(flagsA or 1),
            flagsB
        )
    }
}
