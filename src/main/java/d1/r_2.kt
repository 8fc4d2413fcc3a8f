package d1

/** The scope a saver runs in. */
interface r_2
