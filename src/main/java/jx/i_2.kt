package jx

/** A Java type that names a classifier (a class or a type variable): ax.s_2. */
interface i_2
