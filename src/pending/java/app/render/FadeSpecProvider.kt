/*
 * Builds a transition spec whose enter fades in and scales from 0.92, both timed with x.e_2.t(220,
 * 90, null, 4), and whose exit fades out with x.e_2.t(90, 0, null, 6).
 */
package app.render

object FadeSpecProvider : Function1<w.r_2<*>, Any> {
    override fun invoke(receiver: w.r_2<*>): Any {
        var fadeIn = androidx.compose.animation.b_2.e(
            x.e_2.t(220, 90, null, 4),
            0.0f,
            2
        )
        // Scaling is anchored at m1.b1_2.b and uses the same timing as the fade-in.
        var scaleIn = ScaleSpec(
            0.92f,
            m1.b1_2.b,
            x.e_2.t(220, 90, null, 4)
        )
        var sizeAnim = w.m1_2(null, null, null, scaleIn, false, null, 55)
        // The scale is wrapped into w.m1_2 and w.w0_2 so it can be combined with the fade through
        // a.
        var enter = fadeIn.a(w.w0_2(sizeAnim))
        var fadeOut = androidx.compose.animation.b_2.f(
            x.e_2.t(90, 0, null, 6),
            2
        )
        return w.m0_2(
            enter,
            fadeOut, 0.0f, 12
        )
    }
}
