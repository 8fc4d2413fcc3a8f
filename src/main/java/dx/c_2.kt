package dx

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation

/** kotlin-reflect's JavaAnnotationMapper: [b] the descriptor of a Java annotation (null for one it drops). */
object c_2 {
    @JvmStatic
    fun b(context: LazyJavaResolverContext, annotation: JavaAnnotation, isFreshlyLoaded: Boolean): AnnotationDescriptor? =
        JavaAnnotationMapper.INSTANCE.mapOrResolveJavaAnnotation(annotation, context, isFreshlyLoaded)
}
