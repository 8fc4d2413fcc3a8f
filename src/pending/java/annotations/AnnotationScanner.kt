/*
 * Sets the shared flag to true once the target annotation's class id is visited and returns null
 * for every annotation. The caller reads the flag afterwards.
 */
package annotations

import cx.JvmAnnotationClassIds
import kotlin.jvm.internal.Ref
import lx.AnnotationHandler
import lx.b0_2
import sx.ClassId
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource

class AnnotationScanner(private val state: Ref.BooleanRef) : AnnotationHandler {
  override fun visitAnnotation(classId: ClassId, source: ReflectAnnotationSource): b0_2? {
    if (classId == JvmAnnotationClassIds.TARGET_CLASS_ID) {
      this@AnnotationScanner.state.element = true
    }

    return null
  }
  override fun onEnd() { }
}
