package annotations

import names.Identifier

/** A class literal given as an annotation argument. */
class ClassArgument(name: Identifier?, val klass: Class<*>) : AnnotationArgument(name)
