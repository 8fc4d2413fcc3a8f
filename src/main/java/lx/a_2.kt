package lx

/**
 * The annotations and constants loaded from a compiled Kotlin class (kotlin-reflect's
 * AnnotationsContainerWithConstants): [a] member annotations, [b] property constants,
 * [c] annotation parameter defaults, each by member signature.
 */
class a_2(
    @JvmField val a: Map<Any?, Any?>,
    @JvmField val b: Map<Any?, Any?>,
    @JvmField val c: Map<Any?, Any?>
)
