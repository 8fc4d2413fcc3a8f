package lx

import kotlin.reflect.jvm.internal.impl.name.Name

/** Visits the arguments of one annotation (kotlin-reflect's AnnotationArgumentVisitor): [b] one argument, [a] the end. */
interface c_2 {
    fun b(name: Name, value: Any?)

    fun a()
}
