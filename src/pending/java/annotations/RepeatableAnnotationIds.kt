/*
 * Builds the repeatable annotation's class id and a set of top-level class ids from six annotation
 * names, once, in init. The names pass through b0_2.j, and toSet drops any duplicates.
 */
package annotations

import cx.JvmAnnotationNames
import sx.ClassId
import app.collections.b0_2

object RepeatableAnnotationIds {
  private val REPEATABLE_CLASS_ID: ClassId
  private val ANNOTATION_CLASS_IDS: Set<ClassId>

  init {
    REPEATABLE_CLASS_ID = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)
    ANNOTATION_CLASS_IDS = b0_2.j(
      arrayOf(
      JvmAnnotationNames.a,
      JvmAnnotationNames.h,
      JvmAnnotationNames.i,
      JvmAnnotationNames.c,
      JvmAnnotationNames.d,
      JvmAnnotationNames.f
    )
    ).map { ClassId.topLevel(it) }.toSet()
  }
}
