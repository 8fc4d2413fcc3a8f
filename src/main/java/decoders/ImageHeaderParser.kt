package decoders

import frames.ErrorInfo

/** The keyframes of an animated value; an empty set answers isEmpty() true. */
interface ImageHeaderParser {
    fun supportsFloat(sample: Float): Boolean

    fun canHandle(sample: Float): Boolean

    fun isEmpty(): Boolean

    fun getErrorInfo(): ErrorInfo

    fun getAspectRatio(): Float

    fun getOffset(): Float
}
