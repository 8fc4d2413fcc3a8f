package jx

/** A Java class as a classifier: ax.q_2. */
interface g_2
