package app.runtime

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.mutableStateOf

/**
 * Stands for the state of one animated value of a compose transition (internal there): the
 * current [initialValue]/[targetValue] pair, the [animation] between them built with [settings]
 * (the value's vector converter), whether it is running, finished, or must restart.
 */
class ValueAnimationState(@JvmField val settings: TwoWayConverter<Any?, AnimationVector>, value: Any?) {
    @JvmField var initialValue: Any? = value
    @JvmField var targetValue: Any? = value
    @JvmField var animation: TargetAnimation? = null
    @JvmField val runningState = RunningState()
    @JvmField var isFinished: Boolean = true
    @JvmField var needsRestart: Boolean = false

    /** Whether the value is animating, as compose state ([flag]). */
    class RunningState {
        @JvmField val flag = Flag()
    }

    class Flag {
        private val state = mutableStateOf(false)
        val isSet: Boolean get() = state.value

        fun setValue(value: Boolean) {
            state.value = value
        }
    }
}
