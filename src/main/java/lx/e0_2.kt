package lx

/** A compiled Kotlin class whose members' annotations are read (zw.c_2). */
interface e0_2
