package rw

/** kotlin-reflect's primitive type (BOOLEAN, INT ...). */
typealias m_2 = kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
