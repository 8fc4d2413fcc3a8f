package lx

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.ClassId

/** Visits the annotations of one member (kotlin-reflect's AnnotationVisitor): [b] one annotation, [a] the end. */
interface b_2 {
    fun b(classId: ClassId, source: SourceElement): c_2?

    fun a()
}
