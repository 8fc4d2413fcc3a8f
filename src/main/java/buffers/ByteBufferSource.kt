package buffers

/** Glide's gif decoder, whose data is the encoded image it reads frames from. */
typealias ByteBufferSource = com.bumptech.glide.gifdecoder.GifDecoder
