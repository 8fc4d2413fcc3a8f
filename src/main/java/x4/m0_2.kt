package x4

/** Timed metadata in the stream (media3 Metadata). */
typealias m0_2 = androidx.media3.common.Metadata
