package pa

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.name.Name

/** androidx core-ktx ViewGroup helpers under their short names. */
object a_2 {
    /** The children of [viewGroup], in order (ViewGroup.children). */
    @JvmStatic
    fun M(viewGroup: ViewGroup): Sequence<View> = viewGroup.children

    /**
     * Visits [annotation] on a member (kotlin-reflect's reading of runtime annotations): its class
     * id, then its arguments through [K0].
     */
    @JvmStatic
    fun J0(visitor: lx.b_2, annotation: Annotation) {
        val annotationClass = annotation.annotationClass.java
        val argumentVisitor = visitor.b(ReflectClassUtilKt.getClassId(annotationClass), ReflectAnnotationSource(annotation))
        if (argumentVisitor != null) K0(argumentVisitor, annotation, annotationClass)
    }

    /** Visits each argument of [annotation] (one per method of [annotationClass]) by name, then ends. */
    @JvmStatic
    fun K0(visitor: lx.c_2, annotation: Annotation, annotationClass: Class<*>) {
        for (method in annotationClass.declaredMethods) {
            visitor.b(Name.identifier(method.name), method.invoke(annotation))
        }
        visitor.a()
    }
}
