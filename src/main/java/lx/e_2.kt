package lx

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * Visits the members of a compiled Kotlin class and puts each member's annotations (loaded by
 * [loader]) in [memberAnnotations] by member signature; [a] starts a method or constructor.
 */
class e_2(
    private val loader: g_2,
    @JvmField val memberAnnotations: HashMap<Any?, Any?>,
    @JvmField val propertyConstants: HashMap<Any?, Any?>
) {
    fun a(name: sx.f_2, desc: String): Method = Method(h0_2.method(name.b(), desc))

    /** Adds the annotation of [classId] to those of [signature]. */
    @Suppress("UNCHECKED_CAST")
    fun add(signature: MemberSignature, classId: ClassId, source: SourceElement): c_2 {
        val annotations = memberAnnotations.getOrPut(signature) { ArrayList<Any?>() } as MutableList<Any?>
        return loader.load(classId, source, annotations)
    }

    /** A method's annotations; [c] visits an annotation of its parameter at an index. */
    inner class Method(private val signature: MemberSignature) : b_2 {
        override fun b(classId: ClassId, source: SourceElement): c_2? = add(signature, classId, source)

        fun c(index: Int, classId: ClassId, source: SourceElement): c_2? =
            add(h0_2.parameter(signature, index), classId, source)

        override fun a() = Unit
    }
}
