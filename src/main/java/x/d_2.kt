package x

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset
import l1.c_2

/**
 * Compose's [Animatable] of an offset, the offset packed in an [l1.c_2] (x in the high 32 bits, y
 * in the low): [d] is the current value, [e] jumps to a value, [f] animates to one with a spring.
 */
class d_2(initial: c_2) {

    private val animatable: Animatable<Offset, AnimationVector2D> =
        Animatable(unpack(initial.a), Offset.VectorConverter, Offset(0.01f, 0.01f))

    fun d(): Any = c_2(pack(animatable.value))

    suspend fun e(value: c_2) {
        animatable.snapTo(unpack(value.a))
    }

    suspend fun f(value: c_2) {
        animatable.animateTo(unpack(value.a), SpringSpec(visibilityThreshold = Offset(0.01f, 0.01f)))
    }

    private companion object {
        fun unpack(packed: Long) =
            Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

        fun pack(offset: Offset) =
            (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
