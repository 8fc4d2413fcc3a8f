package annotations

import names.Identifier

/** An enum constant given as an annotation argument. */
class EnumArgument(name: Identifier?, val value: Enum<*>) : AnnotationArgument(name)
