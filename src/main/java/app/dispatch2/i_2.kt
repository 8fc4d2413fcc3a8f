package app.dispatch2

/** The player's load control (media3 DefaultLoadControl). */
typealias i_2 = androidx.media3.exoplayer.DefaultLoadControl
