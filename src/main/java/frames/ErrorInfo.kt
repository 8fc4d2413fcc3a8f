package frames

/** One Lottie keyframe of an animated value. */
typealias ErrorInfo = com.airbnb.lottie.value.Keyframe<*>
