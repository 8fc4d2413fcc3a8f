package functions

import names.QualifiedName

/** The kinds of Kotlin function types: the package their classes live in and their class name prefix (followed by the arity). */
enum class FunctionKind(val packageFqName: QualifiedName, val classNamePrefix: String) {
    Function(QualifiedName("kotlin"), "Function"),
    SuspendFunction(QualifiedName("kotlin.coroutines"), "SuspendFunction"),
    KFunction(QualifiedName("kotlin.reflect"), "KFunction"),
    KSuspendFunction(QualifiedName("kotlin.reflect"), "KSuspendFunction"),
}
