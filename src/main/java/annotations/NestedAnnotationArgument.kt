package annotations

import names.Identifier

/** An annotation given as an argument of another annotation. */
class NestedAnnotationArgument(name: Identifier?, val annotation: Annotation) : AnnotationArgument(name)
