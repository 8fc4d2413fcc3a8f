package app.reactive

import app.combine.Combiner

/** The two-value function an array function wraps: it takes exactly two inputs and combines them. */
interface BiCombiner : Combiner
