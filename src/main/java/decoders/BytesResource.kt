package decoders

/** Glide's resource holding a byte array. */
typealias BytesResource = com.bumptech.glide.load.resource.bytes.BytesResource
