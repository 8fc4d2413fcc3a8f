package annotations

import cx.JvmAnnotationClassIds
import kotlin.jvm.internal.Ref
import lx.AnnotationHandler
import lx.b0_2
import sx.ClassId
import zw.a_2

class AnnotationScanner(private val state: Ref.BooleanRef) : AnnotationHandler {
  override fun visitAnnotation(classId: ClassId, source: a_2): b0_2? {
    if (classId == JvmAnnotationClassIds.TARGET_CLASS_ID) {
      // Only ever sets the shared flag to true. It is never reset here.
      this@AnnotationScanner.state.element = true
    }

    return null
  }
  override fun onEnd() { }
}
