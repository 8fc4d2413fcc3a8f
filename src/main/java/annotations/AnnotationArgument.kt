package annotations

import names.Identifier

/** An argument of an annotation read by reflection; [name] is the parameter it is given for (null for the single value). */
abstract class AnnotationArgument(val name: Identifier?)
