package cx

/**
 * Java nullability annotation states by package ([b]: name -> state), as kotlin-reflect's
 * NullabilityAnnotationStatesImpl keeps them (its map is private there).
 */
class i0_2(@JvmField val b: Map<sx.c_2, Any?>)
