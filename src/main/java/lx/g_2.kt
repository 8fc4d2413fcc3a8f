package lx

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * Loads the annotations of compiled Kotlin members, as kotlin-reflect's binary class annotation
 * loader does, into [Loaded] records: the annotation's class id and its argument values by name.
 * kotlin-reflect keeps this step protected (AbstractBinaryClassAnnotationLoader.loadAnnotation), so no
 * public member takes it; only SwitchingCallback kind 27 uses it, and nothing in the app builds that kind.
 */
class g_2 {
    class Loaded(@JvmField val classId: ClassId, @JvmField val source: SourceElement) {
        @JvmField
        val arguments = LinkedHashMap<Name, Any?>()
    }

    /** Adds the annotation of [classId] to [result]; its arguments come through the visitor returned. */
    fun load(classId: ClassId, source: SourceElement, result: MutableList<Any?>): c_2 {
        val loaded = Loaded(classId, source)
        result.add(loaded)
        return object : c_2 {
            override fun b(name: Name, value: Any?) {
                loaded.arguments[name] = value
            }

            override fun a() = Unit
        }
    }
}
