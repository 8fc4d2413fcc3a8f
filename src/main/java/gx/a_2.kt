package gx

/** A Java class's member index filter: [b] tells which members the index keeps. */
class a_2(@JvmField val b: (ax.z_2) -> Boolean)
