package reflectimpl

import descriptors.FunctionDescriptor

/** Maps reflected functions to their JVM signatures. */
object SignatureMapper {
    @JvmStatic
    fun map(descriptor: FunctionDescriptor): Signature = Signature(descriptor.jvmSignature)

    class Signature(private val value: String) {
        fun asString(): String = value
    }
}
