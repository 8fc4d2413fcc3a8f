package x4

import androidx.media3.common.Player

/**
 * A player listener under the short callback names its implementers override. The player calls
 * [H] with the playback state (Player.STATE_*) and play-when-ready whenever either changes; the
 * other callbacks are declared for implementers and do nothing unless overridden.
 */
interface u0_2 : Player.Listener {

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) = H(playbackState, playWhenReady)

    fun H(playbackState: Int, playWhenReady: Boolean) {}

    fun A() {}
    fun B(value: Int) {}
    fun D() {}
    fun E(data: s0_2?) {}
    fun F(items: List<*>?) {}
    fun G(data: i1_2?) {}
    fun J(data: m_2?) {}
    fun L(first: Int, second: Int) {}
    fun N() {}
    fun O(data: t0_2?) {}
    fun Q(enabled: Boolean) {}
    fun a(value: Int) {}
    fun b(data: q0_2?) {}
    fun c(enabled: Boolean) {}
    fun e(data: h5.m_2?) {}
    fun f(data: m0_2?) {}
    fun g(enabled: Boolean) {}
    fun i(mediaItem: h0_2?, value: Int) {}
    fun j(data: k0_2?) {}
    fun k(data: z4.c_2?) {}
    fun l(value: Int, enabled: Boolean) {}
    fun m(value: Float) {}
    fun n(data: h5.m_2?) {}
    fun p(value: Int) {}
    fun q(data: n1_2?) {}
    fun s(value: Int, first: w0_2?, second: w0_2?) {}
    fun u(enabled: Boolean) {}
    fun y(data: k1_2?) {}
    fun z(value: Int) {}
}
