package sv

/** The lazy default type qualifiers a kotlin-reflect resolver context carries. */
typealias j_2 = Lazy<kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType?>
