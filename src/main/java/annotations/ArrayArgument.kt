package annotations

import names.Identifier

/** An array given as an annotation argument. */
class ArrayArgument(name: Identifier?, val values: Array<*>) : AnnotationArgument(name)
