package zw

/** kotlin-reflect's source element of a runtime annotation. */
typealias a_2 = kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource
