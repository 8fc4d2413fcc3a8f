package descriptors

/** A function or constructor as reflection sees it; [jvmSignature] is its JVM name and descriptor. */
interface FunctionDescriptor {
    val jvmSignature: String
}
