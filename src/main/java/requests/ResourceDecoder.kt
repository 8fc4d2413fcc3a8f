package requests

import app.util2.ResourceHolder
import options.Options

/** Turns one decoded Glide resource into another (a transcoder: an animated image into its bytes). */
interface ResourceDecoder {
    fun decodeBuffer(data: ResourceHolder<*>, options: Options): ResourceHolder<*>
}
