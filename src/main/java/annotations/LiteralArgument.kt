package annotations

import names.Identifier

/** A literal (a string, number, character or boolean) given as an annotation argument. */
class LiteralArgument(val value: Any, name: Identifier?) : AnnotationArgument(name)
