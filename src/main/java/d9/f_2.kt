package d9

/** Modifier helpers. */
object f_2 {
    /** [modifier] resolved in [composer]'s composition. */
    @JvmStatic
    fun l0(composer: u0.n_2, modifier: g1.o_2): g1.o_2 = composer.materialize(modifier)

    /** The class of [annotation] (Kotlin's annotationClass). */
    @JvmStatic
    fun N(annotation: Annotation): kotlin.reflect.KClass<out Annotation> = annotation.annotationClass

    /** The Java class of [type] (Kotlin's KClass.java). */
    @JvmStatic
    fun <T : Any> S(type: kotlin.reflect.KClass<T>): Class<T> = type.java
}
